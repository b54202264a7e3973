package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Holds the service ID, characteristic and configuration bytes returned for a
 * QueryServicesConfigurationDataRequest.
 */
public class QueryServicesConfigurationDataResponse extends SettingsResponse {

    /** Auto-generated */
    private static final long serialVersionUID = 1L;

    /** The tag. */
    public static final String TAG = QueryServicesConfigurationDataRequest.class.getSimpleName();

    /** The message identifier. */
    public static final SettingEnum MESSAGE_ID =
            SettingEnum.QUERY_SERVICES_CONFIGURATION_DATA;

    /** The message type. */
    public static final MessageType MESSAGE_TYPE =
            MessageType.SETTING_RESULT_SUCCESS_TYPE;

    /** The service ID. */
    private Integer mServiceID;

    /** The characteristics. */
    private Integer mCharacteristic;

    /** The configuration data. */
    private int[] mConfigurationData;

    /**
     * Sets the service ID.
     */
    public QueryServicesConfigurationDataResponse setServiceID(final Integer serviceID) {
        mServiceID = serviceID;
        return this;
    }

    /**
     * Gets the service ID.
     */
    public Integer getServiceID() {
        return mServiceID;
    }

    /**
     * Sets the characteristic.
     */
    public QueryServicesConfigurationDataResponse setCharacteristic(final Integer characteristic) {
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
    public QueryServicesConfigurationDataResponse setConfigurationData(final int[] configurationData) {
        // Keeps the caller's array, not a copy.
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
    public QueryServicesConfigurationDataResponse(int status, byte[] bytesReceived) {
        super(status);
        parse(bytesReceived);
    }

    /**
     * Passes status -1 when no frame is given; fields stay null until set or parsed.
     */
    public QueryServicesConfigurationDataResponse() {
        super(-1);
    }

    /**
     * After the eight skipped bytes: service ID, characteristic and data length as big-endian
     * unsigned 16-bit values, then one byte per entry. A length of 0xFF 0xFF means 65535 entries,
     * not -1. A zero length gives an empty array. Too few bytes throws BufferUnderflowException,
     * and trailing bytes are ignored.
     */
    @Override
    public void parse(byte[] bytesReceived) {
        // Get the bytes from the body (starting at index 8).
        ByteBuffer bytes = ByteBuffer.wrap(Arrays.copyOfRange(bytesReceived, 8, bytesReceived.length));

        // Get the service ID (two byte short).
        mServiceID = (bytes.get() & 0xff) << 8 | (bytes.get() & 0xff);

        // Get the characteristic (two byte short).
        mCharacteristic = (bytes.get() & 0xff) << 8 | (bytes.get() & 0xff);

        // Get the length of the configuration data (two byte short).
        int configDataLength = (bytes.get() & 0xff) << 8 | (bytes.get() & 0xff);

        // Create a new array for the configuration data.
        mConfigurationData = new int[configDataLength];

        // Get the array of values for the configuration data, each value is a byte.
        for (int i = 0; i < configDataLength; i++) {
            // The 0xff mask keeps each entry in 0 to 255.
            mConfigurationData[i] = bytes.get() & 0xff;
        }
    }
}
