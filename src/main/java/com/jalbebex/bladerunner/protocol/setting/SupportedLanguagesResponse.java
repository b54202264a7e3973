/*
 * Turns the SUPPORTED_LANGUAGES settings reply into an int array of language ids. parse skips 8
 * bytes, reads an unsigned count, then decodes that many unsigned 16-bit ids. The no-argument
 * constructor uses id -1 and leaves the array null, and getLanguageIds returns the stored array
 * itself.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to SupportedLanguagesRequest: LanguageIds (a 16-bit count, then unsigned 16 bits each).
 */
public class SupportedLanguagesResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = SupportedLanguagesRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.SUPPORTED_LANGUAGES;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private int[] mLanguageIds;

	public SupportedLanguagesResponse setLanguageIds(int[] languageIds) {
		mLanguageIds = languageIds;
		return this;
	}

	public int[] getLanguageIds() {
		return mLanguageIds;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public SupportedLanguagesResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public SupportedLanguagesResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// 0x00 0x02 gives a count of 2, so four more bytes are needed; a count of zero yields an
		// empty array.
		int languageIdsLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		mLanguageIds = new int[languageIdsLength];
		for (int index = 0; index < languageIdsLength; index++) {
			// Masking keeps each id unsigned, so 0x80 0x00 becomes 32768 rather than -32768; a
			// payload too short for the count makes get throw.
			mLanguageIds[index] = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		}
	}

}
