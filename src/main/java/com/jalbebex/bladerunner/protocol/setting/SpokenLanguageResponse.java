/*
 * Turns the SPOKEN_LANGUAGE settings reply into an Integer language id. Parsing happens in the
 * (id, message) constructor. The no-argument constructor uses id -1 and leaves the language id
 * null until setLanguageId.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to SpokenLanguageRequest: LanguageId (signed 16 bits).
 */
public class SpokenLanguageResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = SpokenLanguageRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.SPOKEN_LANGUAGE;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Integer mLanguageId;

	public SpokenLanguageResponse setLanguageId(Integer languageId) {
		mLanguageId = languageId;
		return this;
	}

	public Integer getLanguageId() {
		return mLanguageId;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public SpokenLanguageResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public SpokenLanguageResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// The two bytes at offset 8 are read as a signed big-endian short, so 0x80 0x00 gives
		// -32768 and 0x00 0x09 gives 9; a message under 10 bytes makes getShort throw.
		mLanguageId = Integer.valueOf(msgDataBuff.getShort());
	}

}
