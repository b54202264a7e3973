/*
 * Holds the AUDIO_SENSING reply as one nullable Boolean. The (id, message) constructor parses
 * immediately. The no-argument constructor uses id -1 and leaves mAudioSensing null until
 * setAudioSensing, which returns this so setters can be chained.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to AudioSensingRequest: AudioSensing (one byte, 0x00 false).
 */
public class AudioSensingResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = AudioSensingRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.AUDIO_SENSING;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Boolean mAudioSensing;

	public AudioSensingResponse setAudioSensing(Boolean audioSensing) {
		mAudioSensing = audioSensing;
		return this;
	}

	public Boolean getAudioSensing() {
		return mAudioSensing;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public AudioSensingResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public AudioSensingResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Drops the first 8 bytes and converts the next one with byteToBoolean. A message under 8
		// bytes throws IllegalArgumentException; exactly 8 leaves nothing, so get() throws
		// BufferUnderflowException.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		mAudioSensing = MessageUtility.byteToBoolean(msgDataBuff.get());
	}

}
