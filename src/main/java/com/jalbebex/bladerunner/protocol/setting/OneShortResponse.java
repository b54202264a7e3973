/*
 * Turns the ONE_SHORT settings reply into an Integer. The (id, message) constructor parses at
 * once; the no-argument constructor uses id -1 and leaves the value null until setValue.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to OneShortRequest: Value (signed 16 bits).
 */
public class OneShortResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = OneShortRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.ONE_SHORT;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Integer mValue;

	public OneShortResponse setValue(Integer value) {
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

	public OneShortResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public OneShortResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// getShort reads two big-endian bytes as signed before widening, so 0xFF 0xFF becomes -1
		// and 0x01 0x00 becomes 256; a message of fewer than 10 bytes makes it throw.
		mValue = Integer.valueOf(msgDataBuff.getShort());
	}

}
