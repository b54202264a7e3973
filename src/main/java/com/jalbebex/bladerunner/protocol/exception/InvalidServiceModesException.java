/*
 * Represents an INVALID_SERVICE_MODES exception reply, laid out like the invalid-service-ids reply
 * but listing modes. parse sets the initiator id first, then reads a 16-bit count at message
 * offset 10 followed by that many unsigned 16-bit modes.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Exception reply for INVALID_SERVICE_MODES; after the initiator id: Modes (a 16-bit count, then
 * unsigned 16 bits each).
 */
public class InvalidServiceModesException extends BladerunnerException {

	private static final long serialVersionUID = 1L;
	public static final String TAG = InvalidServiceModesException.class.getSimpleName();

	public static final ExceptionEnum MESSAGE_ID = ExceptionEnum.INVALID_SERVICE_MODES;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	/**
	 * Null until parse or setModes runs; getModes returns the stored array itself.
	 */
	private int[] mModes;

	public InvalidServiceModesException setModes(int[] modes) {
		mModes = modes;
		return this;
	}

	public int[] getModes() {
		return mModes;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public InvalidServiceModesException(int internalId, byte[] message) {
		super(internalId);
		parse(message);
	}

	public InvalidServiceModesException() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		int initiatorId = MessageUtility.getMessageId(message);
		setInitiatorId(initiatorId);
		// payload follows the 2-byte exception id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start+2, message.length));
		// A count of 0 leaves an empty array. A count larger than half the remaining bytes throws
		// BufferUnderflowException inside the loop.
		int modesLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		mModes = new int[modesLength];
		for (int index = 0; index < modesLength; index++) {
			// Each mode takes two bytes, high byte first: 0x00 0x05 becomes 5.
			mModes[index] = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		}
	}
}
