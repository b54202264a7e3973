/*
 * Decodes the TWO_BOOLEANS reply into two flags taken from the two bytes after the 8-byte header.
 * MessageUtility.byteToBoolean converts each byte. The two-argument constructor stores the id and
 * parses at once. The no-argument constructor uses -1 and leaves both flags null until their
 * setters are called. Each setter returns this, so calls can be chained.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to TwoBooleansRequest: FirstValue (one byte, 0x00 false), SecondValue (one byte, 0x00
 * false).
 */
public class TwoBooleansResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = TwoBooleansRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.TWO_BOOLEANS;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	/**
	 * Boxed types let each flag stay null until it is parsed or set.
	 */
	private Boolean mFirstValue;
	private Boolean mSecondValue;

	public TwoBooleansResponse setFirstValue(Boolean firstValue) {
		mFirstValue = firstValue;
		return this;
	}

	public Boolean getFirstValue() {
		return mFirstValue;
	}

	public TwoBooleansResponse setSecondValue(Boolean secondValue) {
		mSecondValue = secondValue;
		return this;
	}

	public Boolean getSecondValue() {
		return mSecondValue;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public TwoBooleansResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public TwoBooleansResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// A message shorter than 8 bytes makes copyOfRange throw before either flag is touched.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// The first payload byte is always FirstValue and the second is SecondValue. With only one
		// payload byte, FirstValue is set and the second get throws BufferUnderflowException.
		mFirstValue = MessageUtility.byteToBoolean(msgDataBuff.get());
		mSecondValue = MessageUtility.byteToBoolean(msgDataBuff.get());
	}

}
