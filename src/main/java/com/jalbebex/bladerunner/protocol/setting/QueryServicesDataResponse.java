package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Holds the service ID, characteristic and data bytes returned for a QueryServicesDataRequest.
 */
public class QueryServicesDataResponse extends SettingsResponse {

    /** Auto-generated */
    private static final long serialVersionUID = 1L;

    /** The tag. */
    public static final String TAG = QueryServicesDataRequest.class.getSimpleName();

    /** The message identifier. */
    public static final SettingEnum MESSAGE_ID =
            SettingEnum.QUERY_SERVICES_DATA;

    /** The message type. */
    public static final MessageType MESSAGE_TYPE =
            MessageType.SETTING_RESULT_SUCCESS_TYPE;

    /** The service ID. */
    private Integer mServiceID;

    /** The characteristics. */
    private Integer mCharacteristic;

    /** The service data. */
    private int[] mServiceData;

    /**
     * Sets the service ID.
     */
    public QueryServicesDataResponse setServiceID(final Integer serviceID) {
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
    public QueryServicesDataResponse setCharacteristic(final Integer characteristic) {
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
     * Sets the service data.
     */
    public QueryServicesDataResponse setServiceData(final int[] serviceData) {
        // Keeps the caller's array, not a copy.
        mServiceData = serviceData;
        return this;
    }

    /**
     * Gets the serviceData.
     */
    public int[] getServiceData() {
        return mServiceData;
    }

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Instantiates a new setting.
     */
    public QueryServicesDataResponse(int status, byte[] bytesReceived) {
        super(status);
        parse(bytesReceived);
    }

    /**
     * Passes status -1 when no frame is given; fields stay null until set or parsed.
     */
    public QueryServicesDataResponse() {
        super(-1);
    }

    /**
     * After the eight skipped bytes: service ID, characteristic and data length as big-endian
     * unsigned 16-bit values, then that many bytes. A length of 00 02 followed by 7F 80 gives
     * {127, 128}. A body that ends early throws BufferUnderflowException.
     */
    @Override
    public void parse(byte[] bytesReceived) {
        // Get the bytes from the body (starting at index 8).
        ByteBuffer bytes = ByteBuffer.wrap(Arrays.copyOfRange(bytesReceived, 8, bytesReceived.length));

        // Get the service ID (two byte short).
        mServiceID = (bytes.get() & 0xff) << 8 | (bytes.get() & 0xff);

        // Get the characteristic (two byte short).
        mCharacteristic = (bytes.get() & 0xff) << 8 | (bytes.get() & 0xff);

        // Get the length of the service data (two byte short).
        int configDataLength = (bytes.get() & 0xff) << 8 | (bytes.get() & 0xff);

        // Create a new array for the service data.
        mServiceData = new int[configDataLength];

        // Get the array of values for the service data, each value is a byte.
        for (int i = 0; i < configDataLength; i++) {
            // Without the 0xff mask, 0x80 would be stored as -128.
            mServiceData[i] = bytes.get() & 0xff;
        }
    }
}
