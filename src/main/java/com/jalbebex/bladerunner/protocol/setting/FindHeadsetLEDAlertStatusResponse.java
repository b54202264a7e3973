/*
 * Decodes the LED-alert status answer. parse skips the first eight bytes, turns the next byte into
 * the Enabled flag and reads the byte after it as a signed timeout. Only those two bytes are read,
 * so any trailing bytes are ignored. The no-argument constructor leaves both fields null until the
 * setters are used.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to FindHeadsetLEDAlertStatusRequest: Enabled (one byte, 0x00 false), Timeout (one signed
 * byte).
 */
public class FindHeadsetLEDAlertStatusResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = FindHeadsetLEDAlertStatusRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.FIND_HEADSET_LED_ALERT_STATUS;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Boolean mEnabled;
	private Integer mTimeout;

	public FindHeadsetLEDAlertStatusResponse setEnabled(Boolean enabled) {
		mEnabled = enabled;
		return this;
	}

	public Boolean getEnabled() {
		return mEnabled;
	}

	public FindHeadsetLEDAlertStatusResponse setTimeout(Integer timeout) {
		mTimeout = timeout;
		return this;
	}

	public Integer getTimeout() {
		return mTimeout;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public FindHeadsetLEDAlertStatusResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public FindHeadsetLEDAlertStatusResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// The class comment says 0x00 decodes to false. The read order matters because Timeout is
		// the byte after this one.
		mEnabled = MessageUtility.byteToBoolean(msgDataBuff.get());
		// Unmasked, so the timeout keeps its sign: 0xFF gives -1 and 0x7F gives 127.
		mTimeout = Integer.valueOf(msgDataBuff.get());
	}

}
