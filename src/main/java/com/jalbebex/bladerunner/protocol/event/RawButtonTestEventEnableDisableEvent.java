/*
 * Decodes a RAW_BUTTONTEST_EVENT_ENABLE_DISABLE event into a single Boolean, or holds one set
 * through the chaining setter. Parsing skips the first eight bytes of the message and converts the
 * next byte with MessageUtility.byteToBoolean. The no-argument constructor leaves the field null,
 * and the getter returns null until parse or the setter assigns a value.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event RAW_BUTTONTEST_EVENT_ENABLE_DISABLE: RawButtonEventEnable (one byte, 0x00 false).
 */
public class RawButtonTestEventEnableDisableEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = RawButtonTestEventEnableDisableEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.RAW_BUTTONTEST_EVENT_ENABLE_DISABLE;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Boolean mRawButtonEventEnable;

	// Getters and setters
	public RawButtonTestEventEnableDisableEvent setRawButtonEventEnable(Boolean rawButtonEventEnable) {
		// Stores the argument without a check and returns this so the call can be chained.
		mRawButtonEventEnable = rawButtonEventEnable;
		return this;
	}

	public Boolean getRawButtonEventEnable() {
		return mRawButtonEventEnable;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public RawButtonTestEventEnableDisableEvent(byte[] message) {
		parse(message);
	}

	public RawButtonTestEventEnableDisableEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		// Payload starts at offset 8; an eight-byte message leaves an empty buffer and the get
		// below throws BufferUnderflowException, while bytes beyond the first are ignored.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		mRawButtonEventEnable = MessageUtility.byteToBoolean(byteBuffer.get());
	}
}
