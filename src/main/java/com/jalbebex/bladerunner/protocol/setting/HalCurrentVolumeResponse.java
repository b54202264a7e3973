/*
 * Decodes the reply to a HAL_CURRENT_VOLUME request into a scenario number and an array of volume
 * levels. It can also hold values set through the chaining setters. The two-argument constructor
 * hands the id to the superclass and parses at once. The no-argument constructor passes -1 and
 * leaves both fields null until they are set.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to HalCurrentVolumeRequest: Scenario (unsigned 16 bits), Volumes (a 16-bit count, then
 * one unsigned byte each).
 */
public class HalCurrentVolumeResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = HalCurrentVolumeRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.HAL_CURRENT_VOLUME;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Integer mScenario;
	/**
	 * The getter returns this array itself, not a copy, and the setter stores the caller's
	 * reference.
	 */
	private int[] mVolumes;

	public HalCurrentVolumeResponse setScenario(Integer scenario) {
		mScenario = scenario;
		return this;
	}

	public Integer getScenario() {
		return mScenario;
	}

	public HalCurrentVolumeResponse setVolumes(int[] volumes) {
		mVolumes = volumes;
		return this;
	}

	public int[] getVolumes() {
		return mVolumes;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public HalCurrentVolumeResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public HalCurrentVolumeResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Skips the first eight bytes of the raw message so reads begin at the payload. A message
		// shorter than eight bytes makes copyOfRange throw.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Big-endian unsigned 16 bits. Masking each byte with 0xFF stops sign extension, so bytes
		// 0x01 0x2C give 256 + 44 = 300, and the value is never negative.
		mScenario = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		int volumesLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		mVolumes = new int[volumesLength];
		// Each volume takes one byte, read as 0 to 255. A count of zero leaves an empty array, and
		// a payload shorter than the count makes get throw BufferUnderflowException.
		for (int index = 0; index < volumesLength; index++) {
			mVolumes[index] = msgDataBuff.get() & 0xFF;
		}
	}

}
