/*
 * Decodes the signal-strength success reply into three integers: the connection ID, the strength
 * and the near/far value. parse reads exactly three consecutive bytes after the first 8 of the
 * message, in that order. The two-argument constructor runs it at once, while the no-argument one
 * leaves the fields null for the chaining setters.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class CurrentSignalStrengthResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = CurrentSignalStrengthRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.CURRENT_SIGNAL_STRENGTH;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Integer mConnectionIdOut;
	private Integer mStrength;
	private Integer mNearFar;

	public CurrentSignalStrengthResponse setConnectionIdOut(Integer value) {
		mConnectionIdOut = value;
		return this;
	}

	public Integer getConnectionIdOut() {
		return mConnectionIdOut;
	}

	public CurrentSignalStrengthResponse setStrength(Integer value) {
		mStrength = value;
		return this;
	}

	public Integer getStrength() {
		return mStrength;
	}

	public CurrentSignalStrengthResponse setNearFar(Integer value) {
		mNearFar = value;
		return this;
	}

	public Integer getNearFar() {
		return mNearFar;
	}
	
    @Override
    public int getBladerunnerMessageId() {
    	return MESSAGE_ID.id;
    }

	public CurrentSignalStrengthResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public CurrentSignalStrengthResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Each of the three bytes is read signed, so 0x9C is stored as -100, not 156. A payload of
		// fewer than three bytes throws BufferUnderflowException after the earlier fields are
		// already set.
		mConnectionIdOut = Integer.valueOf(msgDataBuff.get());
		mStrength = Integer.valueOf(msgDataBuff.get());
		mNearFar = Integer.valueOf(msgDataBuff.get());
	}

}
