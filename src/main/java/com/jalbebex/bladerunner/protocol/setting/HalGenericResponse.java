/*
 * Decodes the reply to a HAL_GENERIC request into an array of unsigned byte values, or holds an
 * array given through setData. The two-argument constructor stores the id through the superclass
 * and then parses the message. The no-argument constructor leaves mData null.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to HalGenericRequest: Data (a 16-bit count, then one unsigned byte each).
 */
public class HalGenericResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = HalGenericRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.HAL_GENERIC;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private int[] mData;

	public HalGenericResponse setData(int[] data) {
		mData = data;
		return this;
	}

	public int[] getData() {
		return mData;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public HalGenericResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public HalGenericResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Payload reading starts after the first eight bytes. A shorter message makes copyOfRange
		// throw.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// The count is two bytes, high byte first; for example, 0x00 0x03 means three entries
		// follow.
		int dataLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		mData = new int[dataLength];
		// Each entry is one byte masked to 0 to 255, so 0xFF becomes 255, not -1. Fewer bytes than
		// the count makes get throw BufferUnderflowException.
		for (int index = 0; index < dataLength; index++) {
			mData[index] = msgDataBuff.get() & 0xFF;
		}
	}

}
