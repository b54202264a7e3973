package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Holds the service ID, characteristic and calibration bytes returned for a
 * QueryServicesCalibrationDataRequest.
 */
public class QueryServicesCalibrationDataResponse extends SettingsResponse {

    /** Auto-generated */
    private static final long serialVersionUID = 1L;

    /** The tag. */
    public static final String TAG = QueryServicesCalibrationDataRequest.class.getSimpleName();

    /** The message identifier. */
    public static final SettingEnum MESSAGE_ID =
            SettingEnum.QUERY_SERVICES_CALIBRATION_DATA;

    /** The message type. */
    public static final MessageType MESSAGE_TYPE =
            MessageType.SETTING_RESULT_SUCCESS_TYPE;

    /** The service ID. */
    private Integer mServiceID;

    /** The characteristics. */
    private Integer mCharacteristic;

    /** The calibration data. */
    private int[] mCalibrationData;

    /**
     * Sets the service ID.
     */
    public QueryServicesCalibrationDataResponse setServiceID(final Integer serviceID) {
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
    public QueryServicesCalibrationDataResponse setCharacteristic(final Integer characteristic) {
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
     * Sets the calibration data.
     */
    public QueryServicesCalibrationDataResponse setCalibrationData(final int[] calibrationData) {
        // Keeps the caller's array, not a copy.
        mCalibrationData = calibrationData;
        return this;
    }

    /**
     * Gets the calibration data.
     */
    public int[] getCalibrationData() {
        return mCalibrationData;
    }

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Instantiates a new setting.
     */
    public QueryServicesCalibrationDataResponse(int status, byte[] bytesReceived) {
        super(status);
        parse(bytesReceived);
    }

    /**
     * Passes status -1 when no frame is given; fields stay null until set or parsed.
     */
    public QueryServicesCalibrationDataResponse() {
        super(-1);
    }

    /**
     * After the eight skipped bytes: service ID, characteristic and data length as big-endian
     * unsigned 16-bit values, then length bytes of data. A length of 0x0003 reads three more
     * bytes. A length of zero gives an empty array, not null. Too few bytes throws
     * BufferUnderflowException.
     */
    @Override
    public void parse(byte[] bytesReceived) {
        // Get the bytes from the body (starting at index 8).
        ByteBuffer bytes = ByteBuffer.wrap(Arrays.copyOfRange(bytesReceived, 8, bytesReceived.length));

        // Get the service ID (two byte short).
        mServiceID = (bytes.get() & 0xff) << 8 | (bytes.get() & 0xff);

        // Get the characteristic (two byte short).
        mCharacteristic = (bytes.get() & 0xff) << 8 | (bytes.get() & 0xff);

        // Get the length of the calibration data (two byte short).
        int configDataLength = (bytes.get() & 0xff) << 8 | (bytes.get() & 0xff);

        // Create a new array for the calibration data.
        mCalibrationData = new int[configDataLength];

        // Get the array of values for the calibration data, each value is a byte.
        for (int i = 0; i < configDataLength; i++) {
            // The 0xff mask makes each entry 0 to 255 instead of a signed byte.
            mCalibrationData[i] = bytes.get() & 0xff;
        }
    }
}
