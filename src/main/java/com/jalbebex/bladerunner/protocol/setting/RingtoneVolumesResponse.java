package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * A response message containing the RingtoneVolumes setting configuration data.
 *
 */
public class RingtoneVolumesResponse extends SettingsResponse {

    /** Auto-generated */
    private static final long serialVersionUID = 1L;

    /** The tag. */
    public static final String TAG = RingtoneVolumesRequest.class.getSimpleName();

    /** The message identifier. */
    public static final SettingEnum MESSAGE_ID =
            SettingEnum.RINGTONE_VOLUMES;

    /** The message type. */
    public static final MessageType MESSAGE_TYPE =
            MessageType.SETTING_RESULT_SUCCESS_TYPE;

    /** The RingtoneVolumes. */
    private int[] mVolumes;

    /**
     * Sets the RingtoneVolumes setting values.
     */
    public RingtoneVolumesResponse setVolumes(final int[] volumes) {
        // Stores the caller's array, not a copy, so later changes show through getVolumes.
        mVolumes = volumes;
        return this;
    }

    /**
     * Gets the RingtoneVolumes setting values.
     */
    public int[] getVolumes() {
        return mVolumes;
    }

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Instantiates a new setting.
     */
    public RingtoneVolumesResponse(int status, byte[] bytesReceived) {
        super(status);
        parse(bytesReceived);
    }

    /**
     * Passes status -1 when no frame is given; mVolumes stays null until set or parsed.
     */
    public RingtoneVolumesResponse() {
        super(-1);
    }

    /**
     * After the eight skipped bytes, a big-endian unsigned 16-bit count comes before one byte per
     * volume: 00 02 05 0A gives {5, 10}. A count of zero gives an empty array, not null. Fewer
     * bytes than the count throws BufferUnderflowException.
     */
    @Override
    public void parse(byte[] bytesReceived) {
        // Get the bytes from the body (starting at index 8).
        ByteBuffer bytes = ByteBuffer.wrap(Arrays.copyOfRange(bytesReceived, 8, bytesReceived.length));

        // Get the length of the RingtoneVolumes data (two byte short).
        int volumesLength = (bytes.get() & 0xff) << 8 | (bytes.get() & 0xff);

        // Create a new array for the RingtoneVolumes data.
        mVolumes = new int[volumesLength];

        // Get the array of values for the RingtoneVolumes data, each value is a byte.
        for (int i = 0; i < volumesLength; i++) {
            // The 0xff mask keeps each volume in 0 to 255.
            mVolumes[i] = bytes.get() & 0xff;
        }
    }
}
