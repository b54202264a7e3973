/*
 * Turns the OVER_THE_AIR_SUBSCRIPTION settings reply into a Boolean flag. The (id, message)
 * constructor parses at once. The no-argument constructor uses id -1 and leaves the flag null
 * until setOtaEnabled, which returns this for chaining.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to OverTheAirSubscriptionRequest: OtaEnabled (one byte, 0x00 false).
 */
public class OverTheAirSubscriptionResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = OverTheAirSubscriptionRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.OVER_THE_AIR_SUBSCRIPTION;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Boolean mOtaEnabled;

	public OverTheAirSubscriptionResponse setOtaEnabled(Boolean otaEnabled) {
		mOtaEnabled = otaEnabled;
		return this;
	}

	public Boolean getOtaEnabled() {
		return mOtaEnabled;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public OverTheAirSubscriptionResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public OverTheAirSubscriptionResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Only the byte at offset 8 is read and handed to MessageUtility.byteToBoolean. Later
		// bytes are ignored, and a message of exactly 8 bytes makes get throw.
		mOtaEnabled = MessageUtility.byteToBoolean(msgDataBuff.get());
	}

}
