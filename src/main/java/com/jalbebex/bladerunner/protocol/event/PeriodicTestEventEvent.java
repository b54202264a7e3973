/*
 * Decodes a PERIODIC_TEST_EVENT into an int array of unsigned byte values. parse reads a 16-bit
 * unsigned big-endian count, then exactly that many bytes, each masked to 0 to 255; the
 * no-argument constructor leaves the array null until setData.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event PERIODIC_TEST_EVENT: Data (a 16-bit count, then one unsigned byte each).
 */
public class PeriodicTestEventEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = PeriodicTestEventEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.PERIODIC_TEST_EVENT;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private int[] mData;

	// Getters and setters
	public PeriodicTestEventEvent setData(int[] data) {
		mData = data;
		return this;
	}

	/**
	 * Returns the stored array itself, so a caller modifying it changes this event's data.
	 */
	public int[] getData() {
		return mData;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public PeriodicTestEventEvent(byte[] message) {
		parse(message);
	}

	public PeriodicTestEventEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Count 0x00 0x03 followed by 0x01 0x80 0xFF gives {1, 128, 255}; a count of zero yields
		// an empty array.
		int dataLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		mData = new int[dataLength];
		for (int index = 0; index < dataLength; index++) {
			// The mask turns 0x80 into 128 instead of -128; if fewer bytes remain than the count
			// says, get throws BufferUnderflowException midway.
			mData[index] = byteBuffer.get() & 0xFF;
		}
	}
}
