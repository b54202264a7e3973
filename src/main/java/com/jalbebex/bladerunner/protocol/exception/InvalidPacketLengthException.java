/*
 * Represents the device's invalid-packet-length exception and decodes the length the device
 * rejected. The length is a two-byte big-endian unsigned value right after the two-byte exception
 * id. It is stored as an Integer that can also be set with a chained setter.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class InvalidPacketLengthException extends BladerunnerException {

	private static final long serialVersionUID = 1L;
	public static final String TAG = InvalidPacketLengthException.class.getSimpleName();

	public static final ExceptionEnum MESSAGE_ID = ExceptionEnum.INVALID_PACKET_LENGTH;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	// Required payload members
	private Integer mInvalidLength;

	// Getters and setters
	public InvalidPacketLengthException setInvalidLength(Integer invalidLength) {
		mInvalidLength = invalidLength;
		return this;
	}
	public Integer getInvalidLength() {
		return mInvalidLength;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public InvalidPacketLengthException(int internalId, byte[] message) {
		super(internalId);
		parse(message);
	}

	/**
	 * Without a message, the internal id is -1 and the invalid length stays null until
	 * setInvalidLength is called.
	 */
	public InvalidPacketLengthException() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		int initiatorId = MessageUtility.getMessageId(message);
		setInitiatorId(initiatorId);
		// payload follows the 2-byte exception id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start+2, message.length));
		// The high byte is shifted and the low byte added, e.g. 0x00,0x40 gives 64. At least two
		// bytes must follow the exception id, or get throws BufferUnderflowException.
		mInvalidLength = (byteBuffer.get() & 0xFF) << 8;
		mInvalidLength += byteBuffer.get() & 0xFF;
	}
}
