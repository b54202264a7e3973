/*
 * Decodes the reply to an INTELLISTAND_AUTO_ANSWER request into a single Boolean flag, or holds
 * one set through the chaining setter. The two-argument constructor passes the id up and parses at
 * once. The no-argument constructor passes -1 and leaves the flag null until set.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to IntellistandAutoAnswerRequest: Intellistand (one byte, 0x00 false).
 */
public class IntellistandAutoAnswerResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = IntellistandAutoAnswerRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.INTELLISTAND_AUTO_ANSWER;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Boolean mIntellistand;

	public IntellistandAutoAnswerResponse setIntellistand(Boolean intellistand) {
		mIntellistand = intellistand;
		return this;
	}

	public Boolean getIntellistand() {
		return mIntellistand;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public IntellistandAutoAnswerResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public IntellistandAutoAnswerResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Drops the first eight bytes so the flag byte is the first one read. A message shorter
		// than eight bytes makes copyOfRange throw.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Only the first payload byte is read, and later bytes are ignored. An empty payload makes
		// get throw BufferUnderflowException.
		mIntellistand = MessageUtility.byteToBoolean(msgDataBuff.get());
	}

}
