/*
 * Decodes the SET_VOCALYST_PHONE_NUMBER event, whose single value is a string of two-byte
 * characters prefixed by an unsigned 16-bit big-endian character count. The byte-array constructor
 * runs parse at once; the empty constructor plus the setter builds one by hand.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event SET_VOCALYST_PHONE_NUMBER: VocalystPhoneNumber (a 16-bit character count, then two bytes a
 * character).
 */
public class SetVocalystPhoneNumberEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetVocalystPhoneNumberEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.SET_VOCALYST_PHONE_NUMBER;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private String mVocalystPhoneNumber;

	// Getters and setters
	public SetVocalystPhoneNumberEvent setVocalystPhoneNumber(String vocalystPhoneNumber) {
		mVocalystPhoneNumber = vocalystPhoneNumber;
		return this;
	}

	public String getVocalystPhoneNumber() {
		return mVocalystPhoneNumber;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public SetVocalystPhoneNumberEvent(byte[] message) {
		parse(message);
	}

	public SetVocalystPhoneNumberEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// The count ranges from 0 to 65535; 0x00 0x0A means ten characters, which take 20 payload
		// bytes after the count.
		int vocalystPhoneNumberLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		StringBuffer vocalystPhoneNumberStringBuffer = new StringBuffer();
		for (int index = 0; index < vocalystPhoneNumberLength; index++) {
			// Each getChar consumes two bytes, so a truncated message fails midway with
			// BufferUnderflowException. The field is then left unchanged, because the assignment
			// below is never reached.
			vocalystPhoneNumberStringBuffer.append(byteBuffer.getChar());
		}
		mVocalystPhoneNumber = vocalystPhoneNumberStringBuffer.toString();
	}
}
