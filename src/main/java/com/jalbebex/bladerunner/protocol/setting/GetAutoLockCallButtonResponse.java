/*
 * Decodes the auto-lock answer into one flag. parse skips the eight-byte header and converts the
 * next byte with MessageUtility.byteToBoolean. The no-argument constructor leaves the flag null
 * until setAutoLockCallButton fills it.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to GetAutoLockCallButtonRequest: AutoLockCallButton (one byte, 0x00 false).
 */
public class GetAutoLockCallButtonResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = GetAutoLockCallButtonRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.GET_AUTO_LOCK_CALL_BUTTON;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Boolean mAutoLockCallButton;

	public GetAutoLockCallButtonResponse setAutoLockCallButton(Boolean autoLockCallButton) {
		mAutoLockCallButton = autoLockCallButton;
		return this;
	}

	public Boolean getAutoLockCallButton() {
		return mAutoLockCallButton;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public GetAutoLockCallButtonResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public GetAutoLockCallButtonResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Per the class comment, 0x00 decodes to false. Only one byte after the header is read,
		// and a payload with no bytes throws BufferUnderflowException.
		mAutoLockCallButton = MessageUtility.byteToBoolean(msgDataBuff.get());
	}

}
