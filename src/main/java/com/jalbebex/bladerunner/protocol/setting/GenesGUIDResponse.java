/*
 * Decodes the GUID answer into an int array. parse skips the eight leading bytes, reads a
 * big-endian 16-bit length, then reads that many bytes as unsigned values. The no-argument
 * constructor leaves the array null until setGuid is called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to GenesGUIDRequest: Guid (a 16-bit count, then one unsigned byte each).
 */
public class GenesGUIDResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = GenesGUIDRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.GENES_GUID;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private int[] mGuid;

	public GenesGUIDResponse setGuid(int[] guid) {
		mGuid = guid;
		return this;
	}

	public int[] getGuid() {
		return mGuid;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public GenesGUIDResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public GenesGUIDResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// For example, 0x00 0x10 means sixteen bytes follow. Fewer remaining bytes make get throw
		// BufferUnderflowException.
		int guidLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		mGuid = new int[guidLength];
		for (int index = 0; index < guidLength; index++) {
			// Masking gives 0 to 255 per entry: 0xAB becomes 171.
			mGuid[index] = msgDataBuff.get() & 0xFF;
		}
	}

}
