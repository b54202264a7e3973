package com.jalbebex.bladerunner.protocol;

/**
 * The device's refusal of a command or a setting request. Its message id is the exception id,
 * and the initiator id is that of the message that failed. Subclasses read their payload in parse.
 */
public abstract class BladerunnerException extends IncomingMessage {

	private static final long serialVersionUID = 1L;

	private int mInitiatorId;

	public BladerunnerException(int internalId) {
		super(internalId, MessageType.SETTING_RESULT_EXCEPTION_TYPE);
	}

	public int getInitiatorId() {
		return mInitiatorId;
	}

	protected void setInitiatorId(int initiatorId) {
		mInitiatorId = initiatorId;
	}

	public abstract int getBladerunnerMessageId();

	/**
	 * @param message the raw message, header included
	 */
	public abstract void parse(byte[] message);
}
