package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * A response message containing current application configuration data for the device.
 *
 */
public class QueryApplicationConfigurationDataResponse extends SettingsResponse {

    /** Auto-generated */
    private static final long serialVersionUID = 1L;

    /** The tag. */
    public static final String TAG = QueryApplicationConfigurationDataRequest.class.getSimpleName();

    /** The message identifier. */
    public static final SettingEnum MESSAGE_ID =
            SettingEnum.QUERY_APPLICATION_CONFIGURATION_DATA;

    /** The message type. */
    public static final MessageType MESSAGE_TYPE =
            MessageType.SETTING_RESULT_SUCCESS_TYPE;

    /** The feature ID. */
    private Integer mFeatureID;

    /** The characteristics. */
    private Integer mCharacteristic;

    /** The configuration data. */
    private int[] mConfigurationData;

    /**
     * Sets the feature ID.
     */
    public QueryApplicationConfigurationDataResponse setFeatureID(final Integer featureID) {
        mFeatureID = featureID;
        return this;
    }

    /**
     * Gets the feature ID.
     */
    public Integer getFeatureID() {
        return mFeatureID;
    }

    /**
     * Sets the characteristic.
     */
    public QueryApplicationConfigurationDataResponse setCharacteristic(final Integer characteristic) {
        mCharacteristic = characteristic;
        return this;
    }

    /**
     * Gets the characteristic.
     */
    public Integer getCharacteristic() {
        return mCharacteristic;
    }

    /**
     * Sets the configuration data.
     */
    public QueryApplicationConfigurationDataResponse setConfigurationData(final int[] configurationData) {
        // Stores the caller's array itself, not a copy, so later changes to it show through
        // getConfigurationData.
        mConfigurationData = configurationData;
        return this;
    }

    /**
     * Gets the configuration data.
     */
    public int[] getConfigurationData() {
        return mConfigurationData;
    }

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Instantiates a new setting.
     */
    public QueryApplicationConfigurationDataResponse(int status, byte[] bytesReceived) {
        super(status);
        parse(bytesReceived);
    }

    /**
     * Passes status -1 when no frame is given; every field stays null until set or parsed.
     */
    public QueryApplicationConfigurationDataResponse() {
        super(-1);
    }

    /**
     * After the eight skipped bytes the body holds the feature ID, the characteristic and a data
     * length, each a big-endian unsigned 16-bit value, then that many one-byte values. Bytes 0x01
     * 0x02 read as 258, and 0xFF 0xFF as 65535, never negative. A body shorter than the length
     * claims throws BufferUnderflowException; bytes after the data are ignored.
     */
    @Override
    public void parse(byte[] bytesReceived) {
        // Get the bytes from the body (starting at index 8).
        ByteBuffer bytes = ByteBuffer.wrap(Arrays.copyOfRange(bytesReceived, 8, bytesReceived.length));

        // Get the feature ID (two byte short).
        mFeatureID = (bytes.get() & 0xff) << 8 | (bytes.get() & 0xff);

        // Get the characteristic (two byte short).
        mCharacteristic = (bytes.get() & 0xff) << 8 | (bytes.get() & 0xff);

        // Get the length of the configuration data (two byte short).
        int configDataLength = (bytes.get() & 0xff) << 8 | (bytes.get() & 0xff);

        // Create a new array for the configuration data.
        mConfigurationData = new int[configDataLength];

        // Get the array of values for the configuration data, each value is a byte.
        for (int i = 0; i < configDataLength; i++) {
            // Masking with 0xff keeps each value in 0 to 255, where a raw 0x80 would read as -128.
            mConfigurationData[i] = bytes.get() & 0xff;
        }
    }
}
