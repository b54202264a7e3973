/*
 * Holds the AUTO_ANSWER_ON_DON reply as one nullable Boolean. The (id, message) constructor parses
 * immediately. The no-argument constructor uses id -1 and leaves mAnswerOnDon null until
 * setAnswerOnDon is called, which returns this for chaining.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to AutoAnswerOnDonRequest: AnswerOnDon (one byte, 0x00 false).
 */
public class AutoAnswerOnDonResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = AutoAnswerOnDonRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.AUTO_ANSWER_ON_DON;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Boolean mAnswerOnDon;

	public AutoAnswerOnDonResponse setAnswerOnDon(Boolean answerOnDon) {
		mAnswerOnDon = answerOnDon;
		return this;
	}

	public Boolean getAnswerOnDon() {
		return mAnswerOnDon;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public AutoAnswerOnDonResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public AutoAnswerOnDonResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// The first 8 bytes are skipped and only the next byte is read. Fewer than 8 bytes throws
		// IllegalArgumentException from copyOfRange, and exactly 8 throws BufferUnderflowException
		// on get().
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		mAnswerOnDon = MessageUtility.byteToBoolean(msgDataBuff.get());
	}

}
