/*
 * Decodes the reply to a ONE_BYTE request into one signed Integer, or holds a value set through
 * setValue. The two-argument constructor passes the id up and parses at once. The no-argument
 * constructor passes -1 and leaves the value null.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to OneByteRequest: Value (one signed byte).
 */
public class OneByteResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = OneByteRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.ONE_BYTE;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Integer mValue;

	public OneByteResponse setValue(Integer value) {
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

	public OneByteResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public OneByteResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Skips the first eight message bytes. A shorter message makes copyOfRange throw.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// No 0xFF mask is applied, so the byte keeps its sign: 0x05 gives 5 and 0xFE gives -2. An
		// empty payload makes get throw BufferUnderflowException.
		mValue = Integer.valueOf(msgDataBuff.get());
	}

}
