package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * A request message to get the RingtoneVolumes setting configuration data.
 *
 */
public class RingtoneVolumesRequest extends SettingsRequest {

    /** Auto-generated */
    private static final long serialVersionUID = 1L;

    /** The tag. */
    public static final String TAG = RingtoneVolumesRequest.class.getSimpleName();

    /** The message identifier. */
    public static final SettingEnum MESSAGE_ID =
            SettingEnum.RINGTONE_VOLUMES;

    /** The message type. */
    public static final MessageType MESSAGE_TYPE =
            MessageType.SETTINGS_REQUEST_TYPE;

    /**
     * Shares the RINGTONE_VOLUMES id with RingtoneVolumesResponse.
     */
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * The body is empty; the setting id and request type alone select what is asked, so nothing
     * has to be set first.
     */
    @Override
    public byte[] toByteArray() {
        // The request has an empty body.
        ByteBuffer byteBuffer = ByteBuffer.allocate(0);
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
