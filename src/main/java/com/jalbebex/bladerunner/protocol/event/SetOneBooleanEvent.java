/*
 * Holds one Boolean value. parse reads it from the byte after an eight-byte prefix via
 * MessageUtility.byteToBoolean, or setValue stores it and returns this so calls can be chained.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event SET_ONE_BOOLEAN: Value (one byte, 0x00 false).
 */
public class SetOneBooleanEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetOneBooleanEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.SET_ONE_BOOLEAN;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Boolean mValue;

	// Getters and setters
	public SetOneBooleanEvent setValue(Boolean value) {
		mValue = value;
		return this;
	}

	/**
	 * The value is null until parse or setValue runs, so callers that unbox it must check first.
	 */
	public Boolean getValue() {
		return mValue;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public SetOneBooleanEvent(byte[] message) {
		parse(message);
	}

	public SetOneBooleanEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Bytes past the first payload byte are not read.
		mValue = MessageUtility.byteToBoolean(byteBuffer.get());
	}
}
