/*
 * Represents a NUMBER_OUT_OF_RANGE exception reply whose payload is one signed 64-bit value. parse
 * sets the initiator id, then reads the value starting at message offset 10, after the header and
 * the 2-byte exception id.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Exception reply for NUMBER_OUT_OF_RANGE; after the initiator id: Value (signed 64 bits).
 */
public class NumberOutOfRangeException extends BladerunnerException {

	private static final long serialVersionUID = 1L;
	public static final String TAG = NumberOutOfRangeException.class.getSimpleName();

	public static final ExceptionEnum MESSAGE_ID = ExceptionEnum.NUMBER_OUT_OF_RANGE;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	/**
	 * Boxed, so it stays null on instances built with the empty constructor.
	 */
	private Long mValue;

	public NumberOutOfRangeException setValue(Long value) {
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

	public NumberOutOfRangeException(int internalId, byte[] message) {
		super(internalId);
		parse(message);
	}

	public NumberOutOfRangeException() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		int initiatorId = MessageUtility.getMessageId(message);
		setInitiatorId(initiatorId);
		// payload follows the 2-byte exception id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start+2, message.length));
		// getLong reads eight bytes big-endian, so eight bytes of 0xFF give -1. Fewer than eight
		// remaining bytes throw BufferUnderflowException.
		mValue = Long.valueOf(byteBuffer.getLong());
	}
}
