/*
 * Turns the STOP_AUTO_CONNECT_ON_DOCK settings reply into a Boolean. The (id, message) constructor
 * parses at once. The no-argument constructor uses id -1 and leaves the flag null until
 * setStopAutoConnect, which returns this for chaining.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to StopAutoConnectOnDockRequest: StopAutoConnect (one byte, 0x00 false).
 */
public class StopAutoConnectOnDockResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = StopAutoConnectOnDockRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.STOP_AUTO_CONNECT_ON_DOCK;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Boolean mStopAutoConnect;

	public StopAutoConnectOnDockResponse setStopAutoConnect(Boolean stopAutoConnect) {
		mStopAutoConnect = stopAutoConnect;
		return this;
	}

	public Boolean getStopAutoConnect() {
		return mStopAutoConnect;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public StopAutoConnectOnDockResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public StopAutoConnectOnDockResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Copies from offset 8 to the end of the message; a null message, or one shorter than 8
		// bytes, throws here.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Reads the one byte at offset 8 and converts it through MessageUtility.byteToBoolean; any
		// later bytes are ignored, and the message needs at least 9 bytes.
		mStopAutoConnect = MessageUtility.byteToBoolean(msgDataBuff.get());
	}

}
