package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * A response message containing the Ringtones setting configuration data.
 *
 */
public class RingtonesResponse extends SettingsResponse {

    /** Auto-generated */
    private static final long serialVersionUID = 1L;

    /** The tag. */
    public static final String TAG = RingtonesRequest.class.getSimpleName();

    /** The message identifier. */
    public static final SettingEnum MESSAGE_ID =
            SettingEnum.RINGTONES;

    /** The message type. */
    public static final MessageType MESSAGE_TYPE =
            MessageType.SETTING_RESULT_SUCCESS_TYPE;

    /** The Ringtones. */
    private int[] mRingTones;

    /**
     * Sets the Ringtones setting values.
     */
    public RingtonesResponse setRingTones(final int[] ringTones) {
        // Stores the caller's array, not a copy.
        mRingTones = ringTones;
        return this;
    }

    /**
     * Gets the Ringtones setting values.
     */
    public int[] getRingTones() {
        return mRingTones;
    }

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Instantiates a new setting.
     */
    public RingtonesResponse(int status, byte[] bytesReceived) {
        super(status);
        parse(bytesReceived);
    }

    /**
     * Passes status -1 when no frame is given; mRingTones stays null until set or parsed.
     */
    public RingtonesResponse() {
        super(-1);
    }

    /**
     * After the eight skipped bytes, a big-endian unsigned 16-bit count comes before one byte per
     * ringtone: 00 03 01 02 03 gives {1, 2, 3}. A count of zero gives an empty array, not null.
     * Fewer bytes than the count throws BufferUnderflowException.
     */
    @Override
    public void parse(byte[] bytesReceived) {
        // Get the bytes from the body (starting at index 8).
        ByteBuffer bytes = ByteBuffer.wrap(Arrays.copyOfRange(bytesReceived, 8, bytesReceived.length));

        // Get the length of the Ringtones data (two byte short).
        int ringTonesLength = (bytes.get() & 0xff) << 8 | (bytes.get() & 0xff);

        // Create a new array for the Ringtones data.
        mRingTones = new int[ringTonesLength];

        // Get the array of values for the Ringtones data, each value is a byte.
        for (int i = 0; i < ringTonesLength; i++) {
            // The 0xff mask keeps each value in 0 to 255.
            mRingTones[i] = bytes.get() & 0xff;
        }
    }
}
