/*
 * Holds the BANDWIDTHS reply as an int array. The (id, message) constructor parses at once. The
 * no-argument constructor uses id -1 and leaves the array null until setBandwidths is called,
 * which stores the given array itself. parse reads a 16-bit count, high byte first, after the
 * first 8 bytes, then reads that many single-byte values.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to BandwidthsRequest: Bandwidths (a 16-bit count, then one unsigned byte each).
 */
public class BandwidthsResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = BandwidthsRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.BANDWIDTHS;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private int[] mBandwidths;

	public BandwidthsResponse setBandwidths(int[] bandwidths) {
		mBandwidths = bandwidths;
		return this;
	}

	public int[] getBandwidths() {
		return mBandwidths;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public BandwidthsResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public BandwidthsResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Masking with 0xFF keeps each byte unsigned before the shift, so bytes 0x01 0x02 give 258
		// and the count runs from 0 to 65535. A count of 0 yields an empty array.
		int bandwidthsLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		mBandwidths = new int[bandwidthsLength];
		for (int index = 0; index < bandwidthsLength; index++) {
			// For example, a count of 2 followed by 0xC8 0x10 gives {200, 16}. A count larger than
			// the bytes left throws BufferUnderflowException.
			mBandwidths[index] = msgDataBuff.get() & 0xFF;
		}
	}

}
