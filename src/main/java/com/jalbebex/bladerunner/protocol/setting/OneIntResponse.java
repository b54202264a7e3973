/*
 * Turns the ONE_INT settings reply into a single Integer. The (id, message) constructor passes the
 * id up and parses at once. The no-argument constructor uses -1 as the id and leaves the value
 * null until setValue, which returns this so calls can be chained.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to OneIntRequest: Value (signed 32 bits).
 */
public class OneIntResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = OneIntRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.ONE_INT;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Integer mValue;

	public OneIntResponse setValue(Integer value) {
		mValue = value;
		return this;
	}

	public Integer getValue() {
		return mValue;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public OneIntResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public OneIntResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Reads four big-endian bytes starting at offset 8, so 0x00 0x00 0x01 0x00 gives 256; a
		// message shorter than 12 bytes makes getInt throw.
		mValue = Integer.valueOf(msgDataBuff.getInt());
	}

}
