/*
 * Decodes the reply to an LED_PATTERN request into one Integer, or holds a value given through
 * setLEDPattern. The two-argument constructor parses right after storing the id. The no-argument
 * constructor passes -1 and leaves the value null.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to LEDPatternRequest: LEDPattern (one signed byte).
 */
public class LEDPatternResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = LEDPatternRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.LED_PATTERN;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Integer mLEDPattern;

	public LEDPatternResponse setLEDPattern(Integer lEDPattern) {
		mLEDPattern = lEDPattern;
		return this;
	}

	public Integer getLEDPattern() {
		return mLEDPattern;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public LEDPatternResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public LEDPatternResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Skips the first eight message bytes. A message shorter than that makes copyOfRange
		// throw.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// The byte is not masked, so it keeps its sign: 0x7F gives 127 and 0xFF gives -1, and the
		// range is -128 to 127.
		mLEDPattern = Integer.valueOf(msgDataBuff.get());
	}

}
