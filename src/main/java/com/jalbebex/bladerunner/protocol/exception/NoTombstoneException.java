/*
 * Represents a NO_TOMBSTONE exception reply; its only decoded value is the initiator id, which
 * parse sets through setInitiatorId.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

/**
 * Exception reply for NO_TOMBSTONE; only the initiator id is extracted.
 */
public class NoTombstoneException extends BladerunnerException {

	private static final long serialVersionUID = 1L;
	public static final String TAG = NoTombstoneException.class.getSimpleName();

	public static final ExceptionEnum MESSAGE_ID = ExceptionEnum.NO_TOMBSTONE;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	@Override
	public int getBladerunnerMessageId() {
		// Reports the id of the NO_TOMBSTONE entry in ExceptionEnum.
		return MESSAGE_ID.id;
	}

	public NoTombstoneException(int internalId, byte[] message) {
		super(internalId);
		parse(message);
	}

	/**
	 * Used when no message is at hand; the internal id becomes -1 and parse is not called.
	 */
	public NoTombstoneException() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		int initiatorId = MessageUtility.getMessageId(message);
		setInitiatorId(initiatorId);
	}
}
