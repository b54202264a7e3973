/*
 * Holds the AUTO_PAUSE_MEDIA reply as one nullable Boolean. The (id, message) constructor parses
 * immediately. The no-argument constructor uses id -1 and leaves mAutoPauseMedia null until
 * setAutoPauseMedia is called, which returns this for chaining.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to AutoPauseMediaRequest: AutoPauseMedia (one byte, 0x00 false).
 */
public class AutoPauseMediaResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = AutoPauseMediaRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.AUTO_PAUSE_MEDIA;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Boolean mAutoPauseMedia;

	public AutoPauseMediaResponse setAutoPauseMedia(Boolean autoPauseMedia) {
		mAutoPauseMedia = autoPauseMedia;
		return this;
	}

	public Boolean getAutoPauseMedia() {
		return mAutoPauseMedia;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public AutoPauseMediaResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public AutoPauseMediaResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Skips the first 8 bytes and converts the next with byteToBoolean. A shorter message
		// throws IllegalArgumentException from copyOfRange; an 8-byte one leaves nothing to read,
		// so get() throws BufferUnderflowException.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		mAutoPauseMedia = MessageUtility.byteToBoolean(msgDataBuff.get());
	}

}
