/*
 * Decodes the G616 answer into one flag. parse skips the eight-byte header and converts the next
 * single byte with MessageUtility.byteToBoolean. The no-argument constructor leaves the flag null
 * until setEnabled is called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to G616Request: Enabled (one byte, 0x00 false).
 */
public class G616Response extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = G616Request.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.G616;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Boolean mEnabled;

	public G616Response setEnabled(Boolean enabled) {
		mEnabled = enabled;
		return this;
	}

	public Boolean getEnabled() {
		return mEnabled;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public G616Response(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public G616Response() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Per the class comment, 0x00 maps to false. Only this one byte is read, so nothing after
		// it is checked, and an empty payload throws BufferUnderflowException.
		mEnabled = MessageUtility.byteToBoolean(msgDataBuff.get());
	}

}
