/*
 * Turns the ONE_STRING settings reply into a String. parse skips 8 bytes, reads an unsigned count,
 * then appends that many characters. The no-argument constructor uses id -1 and leaves the value
 * null until setValue.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to OneStringRequest: Value (a 16-bit character count, then two bytes a character).
 */
public class OneStringResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = OneStringRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.ONE_STRING;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private String mValue;

	public OneStringResponse setValue(String value) {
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

	public OneStringResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public OneStringResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// The count is in characters, not bytes: a count of 3 needs 6 further bytes, and a count
		// of 0 gives the empty string.
		int valueLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		StringBuffer valueStringBuffer = new StringBuffer();
		for (int index = 0; index < valueLength; index++) {
			// getChar reads two big-endian bytes as one UTF-16 unit, so 0x00 0x41 appends 'A'; a
			// payload too short for the count makes it throw.
			valueStringBuffer.append(msgDataBuff.getChar());
		}
		mValue = valueStringBuffer.toString();
	}

}
