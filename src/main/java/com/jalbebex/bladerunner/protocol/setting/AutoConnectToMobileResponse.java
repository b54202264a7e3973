/*
 * Holds the AUTO_CONNECT_TO_MOBILE reply as one nullable Boolean. Parsing runs inside the (id,
 * message) constructor. The no-argument constructor uses id -1 and leaves mAutoConnect null until
 * setAutoConnect, which returns this so calls chain.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to AutoConnectToMobileRequest: AutoConnect (one byte, 0x00 false).
 */
public class AutoConnectToMobileResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = AutoConnectToMobileRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.AUTO_CONNECT_TO_MOBILE;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Boolean mAutoConnect;

	public AutoConnectToMobileResponse setAutoConnect(Boolean autoConnect) {
		mAutoConnect = autoConnect;
		return this;
	}

	public Boolean getAutoConnect() {
		return mAutoConnect;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public AutoConnectToMobileResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public AutoConnectToMobileResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Reads one byte after the first 8 and ignores the rest. A message under 8 bytes makes
		// copyOfRange throw IllegalArgumentException, and one of exactly 8 makes get() throw
		// BufferUnderflowException.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		mAutoConnect = MessageUtility.byteToBoolean(msgDataBuff.get());
	}

}
