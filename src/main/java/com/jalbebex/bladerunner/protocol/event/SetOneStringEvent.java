/*
 * Decodes a string value. parse skips eight bytes, reads a big-endian 16-bit character count, then
 * appends that many two-byte chars to build the string. setValue stores a string directly.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event SET_ONE_STRING: Value (a 16-bit character count, then two bytes a character).
 */
public class SetOneStringEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetOneStringEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.SET_ONE_STRING;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private String mValue;

	// Getters and setters
	public SetOneStringEvent setValue(String value) {
		mValue = value;
		return this;
	}

	public String getValue() {
		return mValue;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public SetOneStringEvent(byte[] message) {
		parse(message);
	}

	public SetOneStringEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// The count is of characters, so the payload is two plus twice the count in bytes; a count
		// of 0 yields an empty string.
		int valueLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		StringBuffer valueStringBuffer = new StringBuffer();
		for (int index = 0; index < valueLength; index++) {
			// getChar reads two bytes high byte first, so 0x00 0x41 appends 'A'.
			valueStringBuffer.append(byteBuffer.getChar());
		}
		mValue = valueStringBuffer.toString();
	}
}
