/*
 * Builds the request to read one NVRAM configuration item: an 8-byte payload holding the item
 * address, framed by MessageUtility.prepareMessage together with the setting id, the request type
 * and the inherited route.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.math.BigInteger;
import java.nio.ByteBuffer;

/**
 * Read a value from NVRAM.
 * 
 */
public class SingleNVRAMConfigurationReadRequest extends SettingsRequest {
	private static final long serialVersionUID = 1L;
    public static final String TAG = SingleNVRAMConfigurationReadRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.SINGLE_NVRAM_CONFIGURATION_READ;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
	
    private BigInteger mConfigurationItemAddress;

    /**
     * Get the ID of this message, which is the value from SettingEnum
     */
    @Override
    public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * Returns this for chaining. The address must be set before toByteArray, because a null
	 * address throws NullPointerException there.
	 */
	public SingleNVRAMConfigurationReadRequest setConfigurationItemAddress(BigInteger configurationItemAddress) {
        this.mConfigurationItemAddress = configurationItemAddress;
		return this;
	}

	public BigInteger getConfigurationItemAddress() {
        return mConfigurationItemAddress;
	}

    @Override
    public byte[] toByteArray() {
		// Allocate how ever large our message is
		int size = 8;

		ByteBuffer byteBuffer = ByteBuffer.allocate(size);
		
		// longValue keeps only the low 64 bits, so an address of 2^64 + 5 is sent as 5. putLong
		// writes the value big-endian, which is ByteBuffer's default order.
		byteBuffer.putLong(mConfigurationItemAddress.longValue());
		
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
	}

}
