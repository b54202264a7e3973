/*
 * Decodes the TOMBSTONE reply into an int array. After the 8-byte header, parse reads a big-endian
 * 16-bit count and then that many bytes, each widened to the range 0 to 255. The no-argument
 * constructor passes -1 and leaves the array null until setTombstone is called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to TombstoneRequest: Tombstone (a 16-bit count, then one unsigned byte each).
 */
public class TombstoneResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = TombstoneRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.TOMBSTONE;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private int[] mTombstone;

	/**
	 * Stores the caller's array itself, so later changes to that array show through getTombstone.
	 */
	public TombstoneResponse setTombstone(int[] tombstone) {
		mTombstone = tombstone;
		return this;
	}

	public int[] getTombstone() {
		return mTombstone;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public TombstoneResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public TombstoneResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Each byte is masked before the shift so the count stays unsigned. For example, 0x01 0x02
		// gives 256 + 2 = 258, and 0xFF 0xFF gives 65535.
		int tombstoneLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		// A count of zero gives an empty array, not null. If fewer bytes follow than the count
		// states, get throws BufferUnderflowException.
		mTombstone = new int[tombstoneLength];
		for (int index = 0; index < tombstoneLength; index++) {
			// Masking turns 0x80 into 128 rather than -128.
			mTombstone[index] = msgDataBuff.get() & 0xFF;
		}
	}

}
