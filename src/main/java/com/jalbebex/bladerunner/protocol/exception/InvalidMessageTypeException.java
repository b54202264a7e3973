/*
 * Represents the device's invalid-message-type exception and decodes the rejected type value from
 * the payload after the exception id. The type is a two-byte big-endian unsigned number stored as
 * an Integer, and it can also be set through a chained setter.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class InvalidMessageTypeException extends BladerunnerException {

	private static final long serialVersionUID = 1L;
	public static final String TAG = InvalidMessageTypeException.class.getSimpleName();

	public static final ExceptionEnum MESSAGE_ID = ExceptionEnum.INVALID_MESSAGE_TYPE;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	// Required payload members
	private Integer mInvalidType;

	// Getters and setters
	public InvalidMessageTypeException setInvalidType(Integer invalidType) {
		mInvalidType = invalidType;
		return this;
	}
	public Integer getInvalidType() {
		return mInvalidType;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * Parses at once, so the initiator id and the invalid type are filled in before the object is
	 * returned to ExceptionEnum.resolveException.
	 */
	public InvalidMessageTypeException(int internalId, byte[] message) {
		super(internalId);
		parse(message);
	}

	public InvalidMessageTypeException() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		int initiatorId = MessageUtility.getMessageId(message);
		setInitiatorId(initiatorId);
		// payload follows the 2-byte exception id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start+2, message.length));
		// Assembles the type from message bytes 10 and 11, e.g. 0x01,0x02 gives 258. Masking keeps
		// 0xFF,0xFF as 65535 rather than -1.
		mInvalidType = (byteBuffer.get() & 0xFF) << 8;
		mInvalidType += byteBuffer.get() & 0xFF;
	}
}
