/*
 * Represents the device's unknown-command exception, built from a raw exception message once its
 * id has been resolved through the exception table. Parsing records only the initiator id taken
 * from the message, and no payload fields are decoded.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class CommandUnknownException extends BladerunnerException {

	private static final long serialVersionUID = 1L;
	public static final String TAG = CommandUnknownException.class.getSimpleName();

	public static final ExceptionEnum MESSAGE_ID = ExceptionEnum.COMMAND_UNKNOWN;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * The internal id goes to the superclass before parse runs, and parse then sets the initiator
	 * id alongside it. ExceptionEnum passes -1 here.
	 */
	public CommandUnknownException(int internalId, byte[] message) {
		super(internalId);
		parse(message);
	}

	/**
	 * Uses -1 as the internal id, the same value ExceptionEnum.resolveException passes when it
	 * builds exceptions reflectively.
	 */
	public CommandUnknownException() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		// The initiator id comes from the whole message through MessageUtility.getMessageId, not
		// from the payload copy below.
		int initiatorId = MessageUtility.getMessageId(message);
		setInitiatorId(initiatorId);
		// payload follows the 2-byte exception id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start+2, message.length));
	}
}
