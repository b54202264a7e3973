package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * Asks for calibration data of one service ID and characteristic pair. Replies use the same
 * QUERY_SERVICES_CALIBRATION_DATA id.
 */
public class QueryServicesCalibrationDataRequest extends SettingsRequest {

    /** Auto-generated */
    private static final long serialVersionUID = 1L;

    /** The tag. */
    public static final String TAG = QueryServicesCalibrationDataRequest.class.getSimpleName();

    /** The message identifier. */
    public static final SettingEnum MESSAGE_ID =
            SettingEnum.QUERY_SERVICES_CALIBRATION_DATA;

    /** The message type. */
    public static final MessageType MESSAGE_TYPE =
            MessageType.SETTINGS_REQUEST_TYPE;

    /** The service ID. */
    private Integer mServiceID;

    /** The characteristics. */
    private Integer mCharacteristic;

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Sets the service ID.
     *
     * @param serviceID the service ID.
     */
    public QueryServicesCalibrationDataRequest setServiceID(final Integer serviceID) {
        // Must be set, with the characteristic, before toByteArray is called.
        mServiceID = serviceID;
        return this;
    }

    /**
     * Gets the service ID.
     *
     * @return the service ID.
     */
    public Integer getServiceID() {
        return mServiceID;
    }

    /**
     * Sets the characteristic.
     *
     * @param characteristic the characteristic.
     */
    public QueryServicesCalibrationDataRequest setCharacteristic(final Integer characteristic) {
        mCharacteristic = characteristic;
        return this;
    }

    /**
     * Gets the characteristic.
     *
     * @return the characteristic.
     */
    public Integer getCharacteristic() {
        return mCharacteristic;
    }

    /**
     * To byte array.
     *
     * @return the byte array
     */
    @Override
    public byte[] toByteArray() {
        // Allocate the body (four bytes).
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);

        // Pack the service ID in a short (two bytes).
        byteBuffer.putShort(mServiceID.shortValue()); // two bytes.

        // Pack the characteristic in a short (two bytes).
        byteBuffer.putShort(mCharacteristic.shortValue()); // two bytes.

        // The body is four bytes, each 16-bit value big-endian: service ID 0x0010 and
        // characteristic 0x0002 give 00 10 00 02. Bits above the low 16 are dropped by shortValue.
        // A null field throws NullPointerException when unboxed above.
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
