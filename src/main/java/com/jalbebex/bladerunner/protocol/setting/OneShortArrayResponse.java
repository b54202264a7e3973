/*
 * Turns the ONE_SHORT_ARRAY settings reply into an int array. parse skips the first 8 bytes, reads
 * a count, then decodes that many entries. The no-argument constructor uses id -1 and leaves the
 * array null. getValue hands out the stored array itself.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to OneShortArrayRequest: Value (a 16-bit count, then unsigned 16 bits each).
 */
public class OneShortArrayResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = OneShortArrayRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.ONE_SHORT_ARRAY;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private int[] mValue;

	public OneShortArrayResponse setValue(int[] value) {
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

	public OneShortArrayResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public OneShortArrayResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Both count bytes are masked and joined as unsigned big-endian, so 0x00 0x03 gives 3; the
		// count spans 0 to 65535, and zero yields an empty array.
		int valueLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		mValue = new int[valueLength];
		for (int index = 0; index < valueLength; index++) {
			// Entries are unsigned as well, so 0xFF 0xFE becomes 65534, not -2; if the payload
			// holds fewer than 2 + 2×count bytes, get throws.
			mValue[index] = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		}
	}

}
