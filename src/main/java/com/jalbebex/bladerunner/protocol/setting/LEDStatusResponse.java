/*
 * Decodes the reply to an LED_STATUS request into an array of unsigned byte values, or holds an
 * array set through setLEDStatus. The two-argument constructor passes the id up and parses the
 * bytes at once. The no-argument constructor passes -1 and leaves the array null.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to LEDStatusRequest: LEDStatus (a 16-bit count, then one unsigned byte each).
 */
public class LEDStatusResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = LEDStatusRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.LED_STATUS;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private int[] mLEDStatus;

	public LEDStatusResponse setLEDStatus(int[] lEDStatus) {
		mLEDStatus = lEDStatus;
		return this;
	}

	public int[] getLEDStatus() {
		return mLEDStatus;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public LEDStatusResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public LEDStatusResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// The payload is read from offset 8 onward. A message shorter than eight bytes makes
		// copyOfRange throw.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Two bytes, high byte first, give the entry count; for example, 0x01 0x00 gives 256.
		int lEDStatusLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		mLEDStatus = new int[lEDStatusLength];
		// Each entry is one byte masked to 0 to 255. A zero count gives an empty array, and a
		// short payload makes get throw BufferUnderflowException.
		for (int index = 0; index < lEDStatusLength; index++) {
			mLEDStatus[index] = msgDataBuff.get() & 0xFF;
		}
	}

}
