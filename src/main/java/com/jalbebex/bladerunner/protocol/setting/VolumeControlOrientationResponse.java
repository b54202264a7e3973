/*
 * Holds the headset's answer about volume control orientation. The id-and-bytes constructor parses
 * at once: parse skips the first eight bytes of the raw message and reads the next byte as the
 * orientation. The no-argument constructor and the fluent setter let a response be built by hand.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to VolumeControlOrientationRequest: Orientation (one signed byte).
 */
public class VolumeControlOrientationResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	/**
	 * The tag takes the request class's simple name, so this response logs under the request's
	 * tag.
	 */
	public static final String TAG = VolumeControlOrientationRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.VOLUME_CONTROL_ORIENTATION;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Integer mOrientation;

	public VolumeControlOrientationResponse setOrientation(Integer orientation) {
		mOrientation = orientation;
		return this;
	}

	public Integer getOrientation() {
		return mOrientation;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public VolumeControlOrientationResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public VolumeControlOrientationResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// get() sign-extends, so a byte 0xFF becomes -1. With exactly eight bytes the buffer is
		// empty and get throws BufferUnderflowException; with fewer, copyOfRange throws because
		// its start passes its end.
		mOrientation = Integer.valueOf(msgDataBuff.get());
	}

}
