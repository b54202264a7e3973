/*
 * Turns a service configuration change into a service id, a characteristic and the configuration
 * bytes. parse skips the eight-byte prefix and reads two unsigned big-endian 16-bit fields, then a
 * 16-bit count and that many masked bytes. Chained setters fill the same three fields for sending.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event SERVICE_CONFIGURATION_CHANGED: ServiceID (unsigned 16 bits), Characteristic (unsigned 16
 * bits), ConfigurationData (a 16-bit count, then one unsigned byte each).
 */
public class ServiceConfigurationChangedEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = ServiceConfigurationChangedEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.SERVICE_CONFIGURATION_CHANGED;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Integer mServiceID;
	private Integer mCharacteristic;
	private int[] mConfigurationData;

	// Getters and setters
	public ServiceConfigurationChangedEvent setServiceID(Integer serviceID) {
		mServiceID = serviceID;
		return this;
	}

	public Integer getServiceID() {
		return mServiceID;
	}

	public ServiceConfigurationChangedEvent setCharacteristic(Integer characteristic) {
		mCharacteristic = characteristic;
		return this;
	}

	public Integer getCharacteristic() {
		return mCharacteristic;
	}

	public ServiceConfigurationChangedEvent setConfigurationData(int[] configurationData) {
		mConfigurationData = configurationData;
		return this;
	}

	/**
	 * Hands out the stored array, not a copy.
	 */
	public int[] getConfigurationData() {
		return mConfigurationData;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public ServiceConfigurationChangedEvent(byte[] message) {
		parse(message);
	}

	public ServiceConfigurationChangedEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		mServiceID = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		mCharacteristic = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		// The count sits at payload bytes five and six; with bytes 0x00 0x03, three data bytes are
		// read next, and any bytes beyond them are ignored.
		int configurationDataLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		mConfigurationData = new int[configurationDataLength];
		for (int index = 0; index < configurationDataLength; index++) {
			// A count larger than the bytes left makes get() throw BufferUnderflowException
			// partway through, after the id, the characteristic and the empty array have already
			// been assigned.
			mConfigurationData[index] = byteBuffer.get() & 0xFF;
		}
	}
}
