/*
 * Holds the headset's answer on whether it is worn. The id-and-bytes constructor parses
 * immediately, reading the byte after an eight-byte header as a Boolean. The setter and the
 * no-argument constructor let an answer be built by hand.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to WearingStateRequest: Worn (one byte, 0x00 false).
 */
public class WearingStateResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	/**
	 * The request class supplies the tag, so both classes log under the same name.
	 */
	public static final String TAG = WearingStateRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.WEARING_STATE;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Boolean mWorn;

	public WearingStateResponse setWorn(Boolean worn) {
		mWorn = worn;
		return this;
	}

	public Boolean getWorn() {
		return mWorn;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public WearingStateResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public WearingStateResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// byteToBoolean converts the lone payload byte. If the message is exactly eight bytes
		// long, get throws BufferUnderflowException, and a shorter one makes copyOfRange throw
		// first.
		mWorn = MessageUtility.byteToBoolean(msgDataBuff.get());
	}

}
