/*
 * Turns the PASSWORD settings reply into a String. parse skips 8 bytes, reads an unsigned 16-bit
 * character count, then appends that many characters. The no-argument constructor uses id -1 and
 * leaves the password null until setPassword.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to PasswordRequest: Password (a 16-bit character count, then two bytes a character).
 */
public class PasswordResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = PasswordRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.PASSWORD;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private String mPassword;

	public PasswordResponse setPassword(String password) {
		mPassword = password;
		return this;
	}

	public String getPassword() {
		return mPassword;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public PasswordResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public PasswordResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Masking keeps the count unsigned, so 0x01 0x00 means 256 characters, which need 512 more
		// bytes; 0x00 0x00 yields an empty string.
		int passwordLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		StringBuffer passwordStringBuffer = new StringBuffer();
		for (int index = 0; index < passwordLength; index++) {
			// Each getChar consumes two big-endian bytes as one UTF-16 unit; running out of bytes
			// before the count is met makes it throw.
			passwordStringBuffer.append(msgDataBuff.getChar());
		}
		mPassword = passwordStringBuffer.toString();
	}

}
