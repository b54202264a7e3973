/*
 * Holds the AUTO_TRANSFER_CALL reply as one nullable Boolean. The (id, message) constructor parses
 * at once. The no-argument constructor uses id -1 and leaves mAutoTransferCall null until
 * setAutoTransferCall is called, which returns this so setters can be chained.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to AutoTransferCallRequest: AutoTransferCall (one byte, 0x00 false).
 */
public class AutoTransferCallResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = AutoTransferCallRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.AUTO_TRANSFER_CALL;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Boolean mAutoTransferCall;

	public AutoTransferCallResponse setAutoTransferCall(Boolean autoTransferCall) {
		mAutoTransferCall = autoTransferCall;
		return this;
	}

	public Boolean getAutoTransferCall() {
		return mAutoTransferCall;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public AutoTransferCallResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public AutoTransferCallResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Only the byte after the first 8 is read; later bytes are ignored. Under 8 bytes,
		// copyOfRange throws IllegalArgumentException, and at exactly 8, get() throws
		// BufferUnderflowException.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		mAutoTransferCall = MessageUtility.byteToBoolean(msgDataBuff.get());
	}

}
