/*
 * Decodes the VOCALYST_PHONE_NUMBER reply into one string. After the 8-byte header, parse reads a
 * big-endian 16-bit character count, then that many two-byte chars using getChar in the buffer's
 * default big-endian order. The two-argument constructor stores the id and parses at once. The
 * no-argument constructor passes -1 and leaves the string null until setVocalystPhoneNumber is
 * called. The setter returns this for chaining.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to VocalystPhoneNumberRequest: VocalystPhoneNumber (a 16-bit character count, then two
 * bytes a character).
 */
public class VocalystPhoneNumberResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = VocalystPhoneNumberRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.VOCALYST_PHONE_NUMBER;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private String mVocalystPhoneNumber;

	public VocalystPhoneNumberResponse setVocalystPhoneNumber(String vocalystPhoneNumber) {
		mVocalystPhoneNumber = vocalystPhoneNumber;
		return this;
	}

	public String getVocalystPhoneNumber() {
		return mVocalystPhoneNumber;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public VocalystPhoneNumberResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public VocalystPhoneNumberResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Both count bytes are masked, so the count ranges from 0 to 65535. For example, 0x00 0x0A
		// means ten chars, which is twenty bytes.
		int vocalystPhoneNumberLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		StringBuffer vocalystPhoneNumberStringBuffer = new StringBuffer();
		// Each getChar consumes two bytes, so 0x00 0x39 becomes '9'. If the payload ends early,
		// getChar throws BufferUnderflowException.
		for (int index = 0; index < vocalystPhoneNumberLength; index++) {
			vocalystPhoneNumberStringBuffer.append(msgDataBuff.getChar());
		}
		// A zero count yields an empty string rather than null.
		mVocalystPhoneNumber = vocalystPhoneNumberStringBuffer.toString();
	}

}
