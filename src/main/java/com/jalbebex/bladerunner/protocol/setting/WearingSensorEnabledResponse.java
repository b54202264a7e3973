/*
 * Holds the headset's answer on whether its wearing-state sensor is enabled. The id-and-bytes
 * constructor calls parse right away, which turns the first byte after an eight-byte header into a
 * Boolean. The no-argument constructor and the fluent setter build an answer without raw bytes.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to WearingSensorEnabledRequest: WearingStateSensorEnabled (one byte, 0x00 false).
 */
public class WearingSensorEnabledResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	/**
	 * The tag takes the request class's simple name, so the request and this response log under
	 * one tag.
	 */
	public static final String TAG = WearingSensorEnabledRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.WEARING_SENSOR_ENABLED;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Boolean mWearingStateSensorEnabled;

	public WearingSensorEnabledResponse setWearingStateSensorEnabled(Boolean wearingStateSensorEnabled) {
		mWearingStateSensorEnabled = wearingStateSensorEnabled;
		return this;
	}

	public Boolean getWearingStateSensorEnabled() {
		return mWearingStateSensorEnabled;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * Parsing inside the constructor means a malformed message throws from the constructor itself,
	 * and no half-built object is returned.
	 */
	public WearingSensorEnabledResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public WearingSensorEnabledResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// The eight bytes before this one are skipped, and MessageUtility.byteToBoolean maps the
		// single payload byte to the flag. A message of exactly eight bytes makes get throw
		// BufferUnderflowException.
		mWearingStateSensorEnabled = MessageUtility.byteToBoolean(msgDataBuff.get());
	}

}
