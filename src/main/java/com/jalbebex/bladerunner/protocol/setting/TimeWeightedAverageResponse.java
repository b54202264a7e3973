/*
 * Decodes the TIME_WEIGHTED_AVERAGE reply into a single Twa value. The two-argument constructor
 * stores the id and parses immediately. The no-argument constructor passes -1 and leaves Twa null
 * until setTwa is called. Each setter returns this for chaining.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to TimeWeightedAverageRequest: Twa (one signed byte).
 */
public class TimeWeightedAverageResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = TimeWeightedAverageRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.TIME_WEIGHTED_AVERAGE;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Integer mTwa;

	public TimeWeightedAverageResponse setTwa(Integer twa) {
		mTwa = twa;
		return this;
	}

	public Integer getTwa() {
		return mTwa;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public TimeWeightedAverageResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public TimeWeightedAverageResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Reading starts after an 8-byte header. A shorter message makes copyOfRange throw, and an
		// empty payload makes get throw BufferUnderflowException.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// The byte is sign-extended: 0xFE gives -2 and 0x10 gives 16.
		mTwa = Integer.valueOf(msgDataBuff.get());
	}

}
