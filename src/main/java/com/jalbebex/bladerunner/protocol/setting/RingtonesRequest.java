package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * A request message to get the Ringtones setting configuration data.
 *
 */
public class RingtonesRequest extends SettingsRequest {

    /** Auto-generated */
    private static final long serialVersionUID = 1L;

    /** The tag. */
    public static final String TAG = RingtonesRequest.class.getSimpleName();

    /** The message identifier. */
    public static final SettingEnum MESSAGE_ID =
            SettingEnum.RINGTONES;

    /** The message type. */
    public static final MessageType MESSAGE_TYPE =
            MessageType.SETTINGS_REQUEST_TYPE;

    /**
     * Shares the RINGTONES id with RingtonesResponse.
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
