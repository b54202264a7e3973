/*
 * Decodes a SET_TWO_STRINGS event holding two strings, each sent as a big-endian 16-bit character
 * count followed by that many two-byte characters. parse reads the first string completely before
 * the second, because the second count sits right after the first string's characters.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event SET_TWO_STRINGS: FirstValue (a 16-bit character count, then two bytes a character),
 * SecondValue (a 16-bit character count, then two bytes a character).
 */
public class SetTwoStringsEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetTwoStringsEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.SET_TWO_STRINGS;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private String mFirstValue;
	private String mSecondValue;

	// Getters and setters
	public SetTwoStringsEvent setFirstValue(String firstValue) {
		mFirstValue = firstValue;
		return this;
	}

	public String getFirstValue() {
		return mFirstValue;
	}

	public SetTwoStringsEvent setSecondValue(String secondValue) {
		mSecondValue = secondValue;
		return this;
	}

	public String getSecondValue() {
		return mSecondValue;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public SetTwoStringsEvent(byte[] message) {
		parse(message);
	}

	public SetTwoStringsEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Builds the unsigned count from two bytes, high byte first: 0x00 0x03 gives 3, and 0x01
		// 0x00 gives 256.
		int firstValueLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		StringBuffer firstValueStringBuffer = new StringBuffer();
		for (int index = 0; index < firstValueLength; index++) {
			// getChar reads two bytes big-endian, ByteBuffer's default order, so 0x00 0x41 appends
			// 'A'.
			firstValueStringBuffer.append(byteBuffer.getChar());
		}
		mFirstValue = firstValueStringBuffer.toString();
		// This count starts at payload offset 2 + 2 × firstValueLength; for a first string of 3
		// characters that is offset 8.
		int secondValueLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		StringBuffer secondValueStringBuffer = new StringBuffer();
		// A count larger than the remaining bytes allow makes getChar throw
		// BufferUnderflowException. A count of 0 yields an empty string, not null.
		for (int index = 0; index < secondValueLength; index++) {
			secondValueStringBuffer.append(byteBuffer.getChar());
		}
		mSecondValue = secondValueStringBuffer.toString();
	}
}
