/*
 * Represents the device's illegal-value exception and decodes the rejected value that follows the
 * exception id. The value is held as a Long and can also be set with a chained setter when the
 * exception is built without a message.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class IllegalValueException extends BladerunnerException {

	private static final long serialVersionUID = 1L;
	public static final String TAG = IllegalValueException.class.getSimpleName();

	public static final ExceptionEnum MESSAGE_ID = ExceptionEnum.ILLEGAL_VALUE;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	// Required payload members
	private Long mValue;

	// Getters and setters
	public IllegalValueException setValue(Long value) {
		mValue = value;
		return this;
	}
	public Long getValue() {
		return mValue;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public IllegalValueException(int internalId, byte[] message) {
		super(internalId);
		parse(message);
	}

	public IllegalValueException() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		int initiatorId = MessageUtility.getMessageId(message);
		// The initiator id is recorded before the payload is read, so it is set even if reading
		// the value then fails.
		setInitiatorId(initiatorId);
		// payload follows the 2-byte exception id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start+2, message.length));
		// Reads exactly eight bytes big-endian as a signed long, e.g. seven 0x00 bytes and then
		// 0x2A give 42. Fewer than eight payload bytes throw BufferUnderflowException out of the
		// constructor.
		mValue = byteBuffer.getLong();
	}
}
