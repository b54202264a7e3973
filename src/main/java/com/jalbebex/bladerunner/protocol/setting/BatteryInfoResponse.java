/*
 * Holds the BATTERY_INFO reply as five nullable fields. The (id, message) constructor parses
 * immediately. The no-argument constructor uses id -1 and leaves every field null until they are
 * set through setters that return this. parse reads a fixed seven-byte layout after the first 8
 * bytes, in this order: level, number of levels, charging flag, two bytes of talk time,
 * high-estimate flag.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to BatteryInfoRequest: Level (one signed byte), NumLevels (one signed byte), Charging
 * (one byte, 0x00 false), MinutesOfTalkTime (unsigned 16 bits), TalkTimeIsHighEstimate (one byte,
 * 0x00 false).
 */
public class BatteryInfoResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = BatteryInfoRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.BATTERY_INFO;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Integer mLevel;
	private Integer mNumLevels;
	private Boolean mCharging;
	private Integer mMinutesOfTalkTime;
	private Boolean mTalkTimeIsHighEstimate;

	public BatteryInfoResponse setLevel(Integer level) {
		mLevel = level;
		return this;
	}

	public Integer getLevel() {
		return mLevel;
	}

	public BatteryInfoResponse setNumLevels(Integer numLevels) {
		mNumLevels = numLevels;
		return this;
	}

	public Integer getNumLevels() {
		return mNumLevels;
	}

	public BatteryInfoResponse setCharging(Boolean charging) {
		mCharging = charging;
		return this;
	}

	public Boolean getCharging() {
		return mCharging;
	}

	public BatteryInfoResponse setMinutesOfTalkTime(Integer minutesOfTalkTime) {
		mMinutesOfTalkTime = minutesOfTalkTime;
		return this;
	}

	public Integer getMinutesOfTalkTime() {
		return mMinutesOfTalkTime;
	}

	public BatteryInfoResponse setTalkTimeIsHighEstimate(Boolean talkTimeIsHighEstimate) {
		mTalkTimeIsHighEstimate = talkTimeIsHighEstimate;
		return this;
	}

	public Boolean getTalkTimeIsHighEstimate() {
		return mTalkTimeIsHighEstimate;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public BatteryInfoResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public BatteryInfoResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Level and number of levels keep the byte's sign, so 0xFF reads as -1 and the range is
		// -128 to 127.
		mLevel = Integer.valueOf(msgDataBuff.get());
		mNumLevels = Integer.valueOf(msgDataBuff.get());
		mCharging = MessageUtility.byteToBoolean(msgDataBuff.get());
		// Both bytes are masked to unsigned and joined high byte first, so 0x01 0x2C gives 256 +
		// 44 = 300 minutes. The range is 0 to 65535.
		mMinutesOfTalkTime = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		// This is the seventh body byte. A shorter body throws BufferUnderflowException, after the
		// earlier fields have already been assigned.
		mTalkTimeIsHighEstimate = MessageUtility.byteToBoolean(msgDataBuff.get());
	}

}
