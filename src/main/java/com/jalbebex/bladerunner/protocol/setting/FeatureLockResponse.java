/*
 * Decodes the feature-lock answer into an array of command values. parse drops the eight leading
 * bytes, reads a big-endian 16-bit count, then reads that many unsigned 16-bit words. The
 * no-argument constructor leaves the array null until setCommands fills it.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to FeatureLockRequest: Commands (a 16-bit count, then unsigned 16 bits each).
 */
public class FeatureLockResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = FeatureLockRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.FEATURE_LOCK;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private int[] mCommands;

	public FeatureLockResponse setCommands(int[] commands) {
		mCommands = commands;
		return this;
	}

	public int[] getCommands() {
		return mCommands;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public FeatureLockResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public FeatureLockResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// The unsigned count sets both the array size and the byte need: a count of 3 needs six
		// more bytes, or get throws BufferUnderflowException.
		int commandsLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		mCommands = new int[commandsLength];
		for (int index = 0; index < commandsLength; index++) {
			// High byte first and masked: 0xFF 0xFF gives 65535.
			mCommands[index] = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		}
	}

}
