/*
 * Decodes an array of 16-bit values into ints. parse skips eight bytes, reads a big-endian 16-bit
 * count, then reads that many two-byte values high byte first. setValue stores an array for
 * sending.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event SET_ONE_SHORT_ARRAY: Value (a 16-bit count, then unsigned 16 bits each).
 */
public class SetOneShortArrayEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetOneShortArrayEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.SET_ONE_SHORT_ARRAY;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private int[] mValue;

	// Getters and setters
	public SetOneShortArrayEvent setValue(int[] value) {
		mValue = value;
		return this;
	}

	public int[] getValue() {
		return mValue;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public SetOneShortArrayEvent(byte[] message) {
		parse(message);
	}

	public SetOneShortArrayEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// The count gives elements, not bytes, so a count of 2 consumes four more bytes.
		int valueLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		mValue = new int[valueLength];
		for (int index = 0; index < valueLength; index++) {
			// Masking makes each value unsigned, so 0xFF 0xFE gives 65534 rather than -2.
			mValue[index] = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		}
	}
}
