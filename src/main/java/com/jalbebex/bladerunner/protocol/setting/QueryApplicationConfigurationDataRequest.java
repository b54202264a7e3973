package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * A request message for a query of the application configuration data for the device.
 *
 */
public class QueryApplicationConfigurationDataRequest extends SettingsRequest {

    /** Auto-generated */
    private static final long serialVersionUID = 1L;

    /** The tag. */
    public static final String TAG = QueryApplicationConfigurationDataRequest.class.getSimpleName();

    /** The message identifier. */
    public static final SettingEnum MESSAGE_ID =
            SettingEnum.QUERY_APPLICATION_CONFIGURATION_DATA;

    /** The message type. */
    public static final MessageType MESSAGE_TYPE =
            MessageType.SETTINGS_REQUEST_TYPE;

    /** The feature ID. */
    private Integer mFeatureID;

    /** The characteristics. */
    private Integer mCharacteristic;

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Sets the feature ID.
     *
     * @param featureID the feature ID.
     */
    public QueryApplicationConfigurationDataRequest setFeatureID(final Integer featureID) {
        // Not checked here. Both this and the characteristic must be set before toByteArray, or
        // unboxing them throws NullPointerException.
        mFeatureID = featureID;
        return this;
    }

    /**
     * Gets the feature ID.
     *
     * @return the feature ID.
     */
    public Integer getFeatureID() {
        return mFeatureID;
    }

    /**
     * Sets the characteristic.
     *
     * @param characteristic the characteristic.
     */
    public QueryApplicationConfigurationDataRequest setCharacteristic(final Integer characteristic) {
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

        // Pack the feature ID in a short (two bytes).
        byteBuffer.putShort(mFeatureID.shortValue()); // two bytes.

        // Pack the characteristic in a short (two bytes).
        byteBuffer.putShort(mCharacteristic.shortValue()); // two bytes.

        // The four-byte body is big-endian, ByteBuffer's default order: feature ID 0x0102 and
        // characteristic 0x0304 go out as 01 02 03 04. A value wider than 16 bits keeps only its
        // low two bytes, so 0x12345 is sent as 0x2345.
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
