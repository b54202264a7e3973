/*
 * Decodes the reply to a MUTE_REMINDER_TIMING request into a seconds count, or holds a count set
 * through setSeconds. The two-argument constructor passes the id up and parses at once. The
 * no-argument constructor passes -1 and leaves the count null.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to MuteReminderTimingRequest: Seconds (unsigned 16 bits).
 */
public class MuteReminderTimingResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = MuteReminderTimingRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.MUTE_REMINDER_TIMING;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Integer mSeconds;

	public MuteReminderTimingResponse setSeconds(Integer seconds) {
		mSeconds = seconds;
		return this;
	}

	public Integer getSeconds() {
		return mSeconds;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public MuteReminderTimingResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public MuteReminderTimingResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// The payload starts eight bytes into the message. A shorter message makes copyOfRange
		// throw.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Big-endian unsigned 16 bits, masked so the result is never negative: 0x00 0x3C gives 60
		// and 0xFF 0xFF gives 65535.
		mSeconds = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
	}

}
