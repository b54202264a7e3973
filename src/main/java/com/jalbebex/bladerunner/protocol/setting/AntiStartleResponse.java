/*
 * Holds the ANTI_STARTLE reply as one nullable Boolean. Parsing happens inside the (id, message)
 * constructor. The no-argument constructor uses id -1 and leaves mEnabled null until setEnabled,
 * which returns this for chaining.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to AntiStartleRequest: Enabled (one byte, 0x00 false).
 */
public class AntiStartleResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = AntiStartleRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.ANTI_STARTLE;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Boolean mEnabled;

	public AntiStartleResponse setEnabled(Boolean enabled) {
		mEnabled = enabled;
		return this;
	}

	public Boolean getEnabled() {
		return mEnabled;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public AntiStartleResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public AntiStartleResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// The body starts after the first 8 bytes. Fewer than 8 bytes throws
		// IllegalArgumentException from copyOfRange, and exactly 8 throws BufferUnderflowException
		// from get(); trailing bytes are ignored.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		mEnabled = MessageUtility.byteToBoolean(msgDataBuff.get());
	}

}
