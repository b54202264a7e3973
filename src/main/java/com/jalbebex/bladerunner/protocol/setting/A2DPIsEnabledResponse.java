/*
 * Holds the A2DP_IS_ENABLED reply as one nullable Boolean. The (id, message) constructor parses at
 * once. The no-argument constructor uses id -1 and leaves mEnable null until setEnable is called,
 * which returns this so calls can be chained.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to A2DPIsEnabledRequest: Enable (one byte, 0x00 false).
 */
public class A2DPIsEnabledResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = A2DPIsEnabledRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.A2DP_IS_ENABLED;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Boolean mEnable;

	public A2DPIsEnabledResponse setEnable(Boolean enable) {
		mEnable = enable;
		return this;
	}

	public Boolean getEnable() {
		return mEnable;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public A2DPIsEnabledResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public A2DPIsEnabledResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Skips the first 8 bytes. A message shorter than 8 bytes makes copyOfRange throw
		// IllegalArgumentException, and exactly 8 leaves get() to throw BufferUnderflowException;
		// any bytes after the first body byte are ignored.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		mEnable = MessageUtility.byteToBoolean(msgDataBuff.get());
	}

}
