/*
 * Decodes the VOCALYST_INFO_NUMBER reply into one string. After the 8-byte header comes a
 * big-endian 16-bit character count, then that many two-byte chars read with getChar in the
 * buffer's default big-endian order. The two-argument constructor stores the id and parses at
 * once. The no-argument constructor passes -1 and leaves the string null until setInfoPhoneNumber
 * is called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to VocalystInfoNumberRequest: InfoPhoneNumber (a 16-bit character count, then two bytes a
 * character).
 */
public class VocalystInfoNumberResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = VocalystInfoNumberRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.VOCALYST_INFO_NUMBER;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private String mInfoPhoneNumber;

	public VocalystInfoNumberResponse setInfoPhoneNumber(String infoPhoneNumber) {
		mInfoPhoneNumber = infoPhoneNumber;
		return this;
	}

	public String getInfoPhoneNumber() {
		return mInfoPhoneNumber;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public VocalystInfoNumberResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public VocalystInfoNumberResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// The count is in characters, so a count of 3 consumes 6 more bytes. For example, 0x00
		// 0x03 gives 3.
		int infoPhoneNumberLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		StringBuffer infoPhoneNumberStringBuffer = new StringBuffer();
		// Each getChar takes two bytes, so 0x00 0x31 becomes '1'. A count of 0 leaves an empty
		// string. Too few bytes make getChar throw BufferUnderflowException.
		for (int index = 0; index < infoPhoneNumberLength; index++) {
			infoPhoneNumberStringBuffer.append(msgDataBuff.getChar());
		}
		// Bytes after the counted characters are not read.
		mInfoPhoneNumber = infoPhoneNumberStringBuffer.toString();
	}

}
