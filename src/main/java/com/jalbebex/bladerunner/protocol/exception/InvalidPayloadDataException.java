/*
 * Represents the device's invalid-payload-data exception and decodes an array of modes from the
 * payload. After the two-byte exception id comes a two-byte big-endian count, then that many
 * two-byte unsigned entries, the same layout the characteristics-or-opcodes exception reads.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class InvalidPayloadDataException extends BladerunnerException {

	private static final long serialVersionUID = 1L;
	public static final String TAG = InvalidPayloadDataException.class.getSimpleName();

	public static final ExceptionEnum MESSAGE_ID = ExceptionEnum.INVALID_PAYLOAD_DATA;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	// Required payload members
	private int[] mModes;

	// Getters and setters
	public InvalidPayloadDataException setModes(int[] modes) {
		mModes = modes;
		return this;
	}
	/**
	 * Returns the field itself, not a copy. For an exception built without a message it returns
	 * null until setModes is called.
	 */
	public int[] getModes() {
		return mModes;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public InvalidPayloadDataException(int internalId, byte[] message) {
		super(internalId);
		parse(message);
	}

	public InvalidPayloadDataException() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		int initiatorId = MessageUtility.getMessageId(message);
		setInitiatorId(initiatorId);
		// payload follows the 2-byte exception id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start+2, message.length));
		// A count of 0 leaves an empty array, and the largest count, 65535 entries, needs 131070
		// bytes after the count.
		int mModesLength = (byteBuffer.get() & 0xFF) << 8;
		mModesLength += byteBuffer.get() & 0xFF;
		mModes = new int[mModesLength];
		for (int z = 0; z < mModesLength; z++) {
			// Each mode is the high byte then the low byte, e.g. 0x00,0x03 gives 3. Running out of
			// bytes throws BufferUnderflowException from the constructor.
			int value = (byteBuffer.get() & 0xFF) << 8;
			value += byteBuffer.get() & 0xFF;
			mModes[z] = value;
		}
	}
}
