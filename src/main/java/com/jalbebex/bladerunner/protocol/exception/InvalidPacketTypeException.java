/*
 * Represents the device's invalid-packet-type exception and decodes the rejected packet type
 * carried in the payload. Only one byte after the exception id is read, so the stored type always
 * lies between 0 and 255, whereas the message-type exception reads two bytes.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class InvalidPacketTypeException extends BladerunnerException {

	private static final long serialVersionUID = 1L;
	public static final String TAG = InvalidPacketTypeException.class.getSimpleName();

	public static final ExceptionEnum MESSAGE_ID = ExceptionEnum.INVALID_PACKET_TYPE;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	// Required payload members
	private Integer mInvalidType;

	// Getters and setters
	public InvalidPacketTypeException setInvalidType(Integer invalidType) {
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
	 * The superclass receives the internal id first and parse runs afterwards. A missing payload
	 * byte therefore throws BufferUnderflowException, and no exception object is returned.
	 */
	public InvalidPacketTypeException(int internalId, byte[] message) {
		super(internalId);
		parse(message);
	}

	public InvalidPacketTypeException() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		int initiatorId = MessageUtility.getMessageId(message);
		setInitiatorId(initiatorId);
		// payload follows the 2-byte exception id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start+2, message.length));
		// The packet type is one unsigned byte, e.g. 0xFF is 255.
		mInvalidType = byteBuffer.get() & 0xFF;
	}
}
