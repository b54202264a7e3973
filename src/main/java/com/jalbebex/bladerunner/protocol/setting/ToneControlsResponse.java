/*
 * Decodes the TONE_CONTROLS reply into an int array of tone levels. After the 8-byte header, parse
 * reads a big-endian 16-bit count and then that many bytes, each read as an unsigned value from 0
 * to 255. The no-argument constructor passes -1 and leaves the array null until setToneLevels is
 * called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to ToneControlsRequest: ToneLevels (a 16-bit count, then one unsigned byte each).
 */
public class ToneControlsResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = ToneControlsRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.TONE_CONTROLS;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private int[] mToneLevels;

	/**
	 * Keeps a reference to the given array rather than a copy.
	 */
	public ToneControlsResponse setToneLevels(int[] toneLevels) {
		mToneLevels = toneLevels;
		return this;
	}

	public int[] getToneLevels() {
		return mToneLevels;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public ToneControlsResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public ToneControlsResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// The high byte comes first because Java evaluates the left get before the right one. For
		// example, 0x00 0x03 gives a count of 3.
		int toneLevelsLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		// A zero count leaves an empty array. A count larger than the remaining bytes makes get
		// throw BufferUnderflowException partway through the loop.
		mToneLevels = new int[toneLevelsLength];
		for (int index = 0; index < toneLevelsLength; index++) {
			// A byte of 0xC8 is stored as 200, not -56.
			mToneLevels[index] = msgDataBuff.get() & 0xFF;
		}
	}

}
