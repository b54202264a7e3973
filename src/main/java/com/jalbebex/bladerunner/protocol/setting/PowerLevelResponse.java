/*
 * Turns the POWER_LEVEL settings reply into an Integer. The (id, message) constructor parses at
 * once; the no-argument constructor uses id -1 and leaves the level null until setPowerLevel.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to PowerLevelRequest: PowerLevel (one signed byte).
 */
public class PowerLevelResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = PowerLevelRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.POWER_LEVEL;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Integer mPowerLevel;

	public PowerLevelResponse setPowerLevel(Integer powerLevel) {
		mPowerLevel = powerLevel;
		return this;
	}

	public Integer getPowerLevel() {
		return mPowerLevel;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public PowerLevelResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public PowerLevelResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// get returns a signed byte that is then widened, so 0xF6 becomes -10 and 0x7F becomes
		// 127. The range is -128 to 127, and only the byte at offset 8 is read.
		mPowerLevel = Integer.valueOf(msgDataBuff.get());
	}

}
