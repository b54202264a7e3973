/*
 * Decodes a SUBSCRIBED_SERVICE_DATA event: a service id and a characteristic, each an unsigned
 * big-endian 16-bit number, then a 16-bit count and that many data bytes. Every byte is masked
 * with 0xFF so values land in the unsigned range instead of going negative.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event SUBSCRIBED_SERVICE_DATA: ServiceID (unsigned 16 bits), Characteristic (unsigned 16 bits),
 * ServiceData (a 16-bit count, then one unsigned byte each).
 */
public class SubscribedServiceDataEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SubscribedServiceDataEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.SUBSCRIBED_SERVICE_DATA;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Integer mServiceID;
	private Integer mCharacteristic;
	/**
	 * Holds each data byte as an int from 0 to 255. getServiceData and setServiceData pass the
	 * array itself, without copying.
	 */
	private int[] mServiceData;

	// Getters and setters
	public SubscribedServiceDataEvent setServiceID(Integer serviceID) {
		mServiceID = serviceID;
		return this;
	}

	public Integer getServiceID() {
		return mServiceID;
	}

	public SubscribedServiceDataEvent setCharacteristic(Integer characteristic) {
		mCharacteristic = characteristic;
		return this;
	}

	public Integer getCharacteristic() {
		return mCharacteristic;
	}

	public SubscribedServiceDataEvent setServiceData(int[] serviceData) {
		mServiceData = serviceData;
		return this;
	}

	public int[] getServiceData() {
		return mServiceData;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public SubscribedServiceDataEvent(byte[] message) {
		parse(message);
	}

	public SubscribedServiceDataEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// High byte first: 0x18 0x0D gives 0x180D, which is 6157.
		mServiceID = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		mCharacteristic = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		// The count sizes the array before any data byte is read. A count of 0 gives an empty
		// array; a count past the remaining bytes throws BufferUnderflowException partway through
		// the loop.
		int serviceDataLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		mServiceData = new int[serviceDataLength];
		for (int index = 0; index < serviceDataLength; index++) {
			// Masking turns the byte 0xC8 into 200 rather than -56.
			mServiceData[index] = byteBuffer.get() & 0xFF;
		}
	}
}
