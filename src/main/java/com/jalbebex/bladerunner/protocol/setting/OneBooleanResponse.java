/*
 * Decodes the reply to a ONE_BOOLEAN request into a single Boolean, or holds one set through
 * setValue, which returns this for chaining. The two-argument constructor parses immediately after
 * passing the id up. The no-argument constructor passes -1 and leaves the value null.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to OneBooleanRequest: Value (one byte, 0x00 false).
 */
public class OneBooleanResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = OneBooleanRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.ONE_BOOLEAN;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Boolean mValue;

	public OneBooleanResponse setValue(Boolean value) {
		mValue = value;
		return this;
	}

	public Boolean getValue() {
		return mValue;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public OneBooleanResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public OneBooleanResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Skips the first eight message bytes. A message shorter than that makes copyOfRange
		// throw.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Reads exactly one byte. An empty payload makes get throw BufferUnderflowException, and
		// extra bytes are ignored.
		mValue = MessageUtility.byteToBoolean(msgDataBuff.get());
	}

}
