/*
 * Decodes the call-status answer. parse skips the eight leading bytes, reads one signed state
 * byte, then reads a big-endian 16-bit character count and that many two-byte chars into a String.
 * With the no-argument constructor both fields stay null until the chained setters fill them.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to CallStatusRequest: State (one signed byte), Number (a 16-bit character count, then two
 * bytes a character).
 */
public class CallStatusResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = CallStatusRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.CALL_STATUS;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Integer mState;
	private String mNumber;

	public CallStatusResponse setState(Integer state) {
		mState = state;
		return this;
	}

	public Integer getState() {
		return mState;
	}

	public CallStatusResponse setNumber(String number) {
		mNumber = number;
		return this;
	}

	public String getNumber() {
		return mNumber;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public CallStatusResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public CallStatusResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// The byte keeps its sign: 0x80 becomes -128.
		mState = Integer.valueOf(msgDataBuff.get());
		// The count is in characters, not bytes, so 0x00 0x03 means six more bytes are read.
		int numberLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		StringBuffer numberStringBuffer = new StringBuffer();
		for (int index = 0; index < numberLength; index++) {
			// getChar reads two bytes big-endian as one UTF-16 unit, so 0x00 0x35 appends '5'. A
			// short buffer throws BufferUnderflowException.
			numberStringBuffer.append(msgDataBuff.getChar());
		}
		mNumber = numberStringBuffer.toString();
	}

}
