/*
 * Represents the device's exception reporting that a Genes GUID is already set, built from a raw
 * exception message. parse stores only the initiator id obtained from the message, and no payload
 * values are decoded.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class GenesGUIDAlreadySetException extends BladerunnerException {

	private static final long serialVersionUID = 1L;
	public static final String TAG = GenesGUIDAlreadySetException.class.getSimpleName();

	public static final ExceptionEnum MESSAGE_ID = ExceptionEnum.GENES_GUID_ALREADY_SET;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * ExceptionEnum.resolveException calls this reflectively with an internal id of -1. The
	 * superclass receives that id before parse sets the initiator id.
	 */
	public GenesGUIDAlreadySetException(int internalId, byte[] message) {
		super(internalId);
		parse(message);
	}

	public GenesGUIDAlreadySetException() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		// The initiator id comes from the full message through MessageUtility.getMessageId, not
		// from the bytes after the exception id.
		int initiatorId = MessageUtility.getMessageId(message);
		setInitiatorId(initiatorId);
		// payload follows the 2-byte exception id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start+2, message.length));
	}
}
