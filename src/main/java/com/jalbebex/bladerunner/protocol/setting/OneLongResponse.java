/*
 * Turns the ONE_LONG settings reply into a Long. Constructing with (id, message) parses
 * immediately; the no-argument form uses id -1 and leaves the value null until setValue is called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to OneLongRequest: Value (signed 64 bits).
 */
public class OneLongResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = OneLongRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.ONE_LONG;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Long mValue;

	public OneLongResponse setValue(Long value) {
		mValue = value;
		return this;
	}

	public Long getValue() {
		return mValue;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public OneLongResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public OneLongResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Eight big-endian bytes follow the 8-byte offset, so the message needs at least 16 bytes;
		// eight 0xFF bytes give -1.
		mValue = Long.valueOf(msgDataBuff.getLong());
	}

}
