/*
 * Decodes the VR_CALL_REJECT_AND_ANSWER reply into one enable flag. The flag comes from the first
 * byte after the 8-byte header, converted by MessageUtility.byteToBoolean. The two-argument
 * constructor stores the id and parses at once. The no-argument constructor passes -1 and leaves
 * the flag null until setEnable is called. The setter returns this so calls can chain.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to VRCallRejectAndAnswerRequest: Enable (one byte, 0x00 false).
 */
public class VRCallRejectAndAnswerResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = VRCallRejectAndAnswerRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.VR_CALL_REJECT_AND_ANSWER;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Boolean mEnable;

	public VRCallRejectAndAnswerResponse setEnable(Boolean enable) {
		mEnable = enable;
		return this;
	}

	public Boolean getEnable() {
		return mEnable;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public VRCallRejectAndAnswerResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public VRCallRejectAndAnswerResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// The header is the first 8 bytes. A shorter message makes copyOfRange throw, and a header
		// with nothing after it makes get throw BufferUnderflowException.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Bytes after the first payload byte are ignored.
		mEnable = MessageUtility.byteToBoolean(msgDataBuff.get());
	}

}
