/*
 * Holds one 64-bit value as a boxed Long, decoded by parse from the eight bytes after an
 * eight-byte prefix or stored by the chained setValue.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event SET_ONE_LONG: Value (signed 64 bits).
 */
public class SetOneLongEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetOneLongEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.SET_ONE_LONG;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Long mValue;

	// Getters and setters
	public SetOneLongEvent setValue(Long value) {
		mValue = value;
		return this;
	}

	public Long getValue() {
		return mValue;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public SetOneLongEvent(byte[] message) {
		parse(message);
	}

	public SetOneLongEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Reads eight bytes in big-endian order, so the message needs at least sixteen bytes;
		// seven zero bytes followed by 0x05 give 5.
		mValue = Long.valueOf(byteBuffer.getLong());
	}
}
