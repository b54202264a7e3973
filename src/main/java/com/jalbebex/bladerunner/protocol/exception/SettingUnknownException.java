/*
 * Represents a SETTING_UNKNOWN exception reply; parse records the initiator id via
 * MessageUtility.getMessageId and extracts nothing more.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

/**
 * Exception reply for SETTING_UNKNOWN; only the initiator id is extracted.
 */
public class SettingUnknownException extends BladerunnerException {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SettingUnknownException.class.getSimpleName();

	public static final ExceptionEnum MESSAGE_ID = ExceptionEnum.SETTING_UNKNOWN;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * The internal id goes to the superclass first; parse then fills in the initiator id from the
	 * message.
	 */
	public SettingUnknownException(int internalId, byte[] message) {
		super(internalId);
		parse(message);
	}

	public SettingUnknownException() {
		// Passes -1 as the internal id and skips parsing, leaving the initiator id unset by this
		// class.
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		int initiatorId = MessageUtility.getMessageId(message);
		setInitiatorId(initiatorId);
	}
}
