/*
 * Decodes the TWO_STRINGS reply into two strings stored back to back after the 8-byte header. Each
 * string is a big-endian 16-bit character count followed by that many two-byte chars, read with
 * getChar in the buffer's default big-endian order. The second count is read right after the first
 * string's last char, so the first count decides where the second string starts. The no-argument
 * constructor passes -1 and leaves both strings null until they are set.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to TwoStringsRequest: FirstValue (a 16-bit character count, then two bytes a character),
 * SecondValue (a 16-bit character count, then two bytes a character).
 */
public class TwoStringsResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = TwoStringsRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.TWO_STRINGS;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private String mFirstValue;
	private String mSecondValue;

	public TwoStringsResponse setFirstValue(String firstValue) {
		mFirstValue = firstValue;
		return this;
	}

	public String getFirstValue() {
		return mFirstValue;
	}

	public TwoStringsResponse setSecondValue(String secondValue) {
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

	public TwoStringsResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public TwoStringsResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// The count is in characters, not bytes. For example, 0x00 0x02 means the next 4 bytes
		// hold 2 chars.
		int firstValueLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		StringBuffer firstValueStringBuffer = new StringBuffer();
		// Each getChar consumes two bytes, so 0x00 0x41 becomes 'A'. A count of 0 skips the loop
		// and yields an empty string rather than null.
		for (int index = 0; index < firstValueLength; index++) {
			firstValueStringBuffer.append(msgDataBuff.getChar());
		}
		mFirstValue = firstValueStringBuffer.toString();
		// This read depends on the first loop having consumed exactly 2 × firstValueLength bytes.
		// Missing bytes anywhere raise BufferUnderflowException.
		int secondValueLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		StringBuffer secondValueStringBuffer = new StringBuffer();
		for (int index = 0; index < secondValueLength; index++) {
			secondValueStringBuffer.append(msgDataBuff.getChar());
		}
		// If the second count is 0, SecondValue becomes an empty string.
		mSecondValue = secondValueStringBuffer.toString();
	}

}
