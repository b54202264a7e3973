/*
 * Decodes a raw-data event into an int array of byte values, either from a received message
 * through the byte-array constructor and parse, or by setting the array directly. parse reads a
 * big-endian 16-bit count after the eight-byte prefix and then that many bytes.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event RAW_DATA_EVENT: RawData (a 16-bit count, then one unsigned byte each).
 */
public class RawDataEventEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = RawDataEventEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.RAW_DATA_EVENT;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private int[] mRawData;

	// Getters and setters
	public RawDataEventEvent setRawData(int[] rawData) {
		mRawData = rawData;
		return this;
	}

	public int[] getRawData() {
		return mRawData;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public RawDataEventEvent(byte[] message) {
		parse(message);
	}

	public RawDataEventEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// The count is built high byte first and unsigned, so bytes 0x01 0x02 give 258. It ranges
		// from 0 to 65535, and a zero count yields an empty array.
		int rawDataLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		mRawData = new int[rawDataLength];
		for (int index = 0; index < rawDataLength; index++) {
			// Masking keeps each element in 0..255, so 0xFF becomes 255, not -1.
			mRawData[index] = byteBuffer.get() & 0xFF;
		}
	}
}
