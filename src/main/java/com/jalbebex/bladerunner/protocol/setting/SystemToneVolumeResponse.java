/*
 * Decodes the SYSTEM_TONE_VOLUME reply into one volume value. The two-argument constructor stores
 * the id and parses the bytes at once. The no-argument constructor passes -1 and leaves the volume
 * null until setVolume is called. Each setter returns this, so calls can be chained.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to SystemToneVolumeRequest: Volume (one signed byte).
 */
public class SystemToneVolumeResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = SystemToneVolumeRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.SYSTEM_TONE_VOLUME;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Integer mVolume;

	public SystemToneVolumeResponse setVolume(Integer volume) {
		mVolume = volume;
		return this;
	}

	public Integer getVolume() {
		return mVolume;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public SystemToneVolumeResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public SystemToneVolumeResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// The payload starts after an 8-byte header. A message shorter than 8 bytes makes
		// copyOfRange throw, and an empty payload makes get throw BufferUnderflowException.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// The byte is sign-extended, so 0x7F reads as 127 and 0xFF reads as -1.
		mVolume = Integer.valueOf(msgDataBuff.get());
	}

}
