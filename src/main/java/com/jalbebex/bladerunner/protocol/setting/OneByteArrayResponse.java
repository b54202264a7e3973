/*
 * Decodes the reply to a ONE_BYTE_ARRAY request into an array of unsigned byte values, or holds an
 * array set through setValue. The two-argument constructor passes the id up and parses at once.
 * The no-argument constructor passes -1 and leaves the array null.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to OneByteArrayRequest: Value (a 16-bit count, then one unsigned byte each).
 */
public class OneByteArrayResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = OneByteArrayRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.ONE_BYTE_ARRAY;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private int[] mValue;

	public OneByteArrayResponse setValue(int[] value) {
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

	public OneByteArrayResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public OneByteArrayResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Payload reads begin at offset 8 of the message. A message shorter than eight bytes makes
		// copyOfRange throw.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// The count is two bytes, high byte first, and ranges from 0 to 65535.
		int valueLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		mValue = new int[valueLength];
		// Each entry is one byte masked to 0 to 255; for example, 0x80 becomes 128. A zero count
		// gives an empty array, and a short payload makes get throw BufferUnderflowException.
		for (int index = 0; index < valueLength; index++) {
			mValue[index] = msgDataBuff.get() & 0xFF;
		}
	}

}
