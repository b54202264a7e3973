/*
 * Decodes the reply to a MOBILE_VOICE_COMMANDS request into one Boolean, or holds a value set
 * through the chaining setter. The two-argument constructor passes the id to the superclass and
 * parses the message at once. The no-argument constructor passes -1 and leaves the value null.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to MobileVoiceCommandsRequest: MobileVoiceCommands (one byte, 0x00 false).
 */
public class MobileVoiceCommandsResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = MobileVoiceCommandsRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.MOBILE_VOICE_COMMANDS;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Boolean mMobileVoiceCommands;

	public MobileVoiceCommandsResponse setMobileVoiceCommands(Boolean mobileVoiceCommands) {
		mMobileVoiceCommands = mobileVoiceCommands;
		return this;
	}

	public Boolean getMobileVoiceCommands() {
		return mMobileVoiceCommands;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public MobileVoiceCommandsResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public MobileVoiceCommandsResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Skips the first eight bytes so the first read hits the payload. A message shorter than
		// eight bytes makes copyOfRange throw.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Only one payload byte is consumed, and the rest are ignored. An empty payload makes get
		// throw BufferUnderflowException; MessageUtility.byteToBoolean does the conversion.
		mMobileVoiceCommands = MessageUtility.byteToBoolean(msgDataBuff.get());
	}

}
