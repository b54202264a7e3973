/*
 * Holds the AUDIO_STATUS reply as four nullable Integers. The (id, message) constructor parses at
 * once. The no-argument constructor uses id -1 and leaves all four null until they are set through
 * setters that return this. parse reads four consecutive bytes after the first 8 in a fixed order:
 * codec, port, speaker gain, mic gain. Reordering those reads would swap the values.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to AudioStatusRequest: Codec (one signed byte), Port (one signed byte), SpeakerGain (one
 * signed byte), MicGain (one signed byte).
 */
public class AudioStatusResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = AudioStatusRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.AUDIO_STATUS;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Integer mCodec;
	private Integer mPort;
	private Integer mSpeakerGain;
	private Integer mMicGain;

	public AudioStatusResponse setCodec(Integer codec) {
		mCodec = codec;
		return this;
	}

	public Integer getCodec() {
		return mCodec;
	}

	public AudioStatusResponse setPort(Integer port) {
		mPort = port;
		return this;
	}

	public Integer getPort() {
		return mPort;
	}

	public AudioStatusResponse setSpeakerGain(Integer speakerGain) {
		mSpeakerGain = speakerGain;
		return this;
	}

	public Integer getSpeakerGain() {
		return mSpeakerGain;
	}

	public AudioStatusResponse setMicGain(Integer micGain) {
		mMicGain = micGain;
		return this;
	}

	public Integer getMicGain() {
		return mMicGain;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public AudioStatusResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public AudioStatusResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Each get() is a signed byte widened to int, so values run from -128 to 127; a byte 0xFF
		// becomes -1, not 255. A body shorter than four bytes throws BufferUnderflowException
		// partway, after the earlier fields are already assigned.
		mCodec = Integer.valueOf(msgDataBuff.get());
		mPort = Integer.valueOf(msgDataBuff.get());
		mSpeakerGain = Integer.valueOf(msgDataBuff.get());
		mMicGain = Integer.valueOf(msgDataBuff.get());
	}

}
