/*
 * Represents the device's exception for invalid characteristics or opcodes and decodes the list of
 * offending values from the payload. After the two-byte exception id comes a two-byte count, then
 * that many two-byte entries, all big-endian and unsigned. The decoded array can also be supplied
 * through a chained setter.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class InvalidCharacteristicsOrOpcodesException extends BladerunnerException {

	private static final long serialVersionUID = 1L;
	public static final String TAG = InvalidCharacteristicsOrOpcodesException.class.getSimpleName();

	public static final ExceptionEnum MESSAGE_ID = ExceptionEnum.INVALID_CHARACTERISTICS_OR_OPCODES;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	// Optional payload members
	private int[] mCharacteristicsOrOpcodes;

	// Getters and setters
	public InvalidCharacteristicsOrOpcodesException setCharacteristicsOrOpcodes(int[] characteristicsOrOpcodes) {
		mCharacteristicsOrOpcodes = characteristicsOrOpcodes;
		return this;
	}
	/**
	 * Returns the stored array itself, so any change a caller makes to it is seen by this
	 * exception.
	 */
	public int[] getCharacteristicsOrOpcodes() {
		return mCharacteristicsOrOpcodes;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public InvalidCharacteristicsOrOpcodesException(int internalId, byte[] message) {
		super(internalId);
		parse(message);
	}

	public InvalidCharacteristicsOrOpcodesException() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		int initiatorId = MessageUtility.getMessageId(message);
		setInitiatorId(initiatorId);
		// payload follows the 2-byte exception id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start+2, message.length));
		// The count is unsigned, from 0 to 65535, and it sizes the array before any entry is read.
		// A count of 0 gives an empty array.
		int mCharacteristicsOrOpcodesLength = (byteBuffer.get() & 0xFF) << 8;
		mCharacteristicsOrOpcodesLength += byteBuffer.get() & 0xFF;
		mCharacteristicsOrOpcodes = new int[mCharacteristicsOrOpcodesLength];
		for (int z = 0; z < mCharacteristicsOrOpcodesLength; z++) {
			// Each entry is two bytes, e.g. count 2 with bytes 0x00,0x01,0x01,0x00 gives {1, 256}.
			// If fewer than twice the count in bytes remain, get throws BufferUnderflowException.
			int value = (byteBuffer.get() & 0xFF) << 8;
			value += byteBuffer.get() & 0xFF;
			mCharacteristicsOrOpcodes[z] = value;
		}
	}
}
