package com.jalbebex.bladerunner.protocol;

/**
 * The result of a command. Subclasses read their payload in parse.
 */
public abstract class CommandResult extends IncomingMessage {

	private static final long serialVersionUID = 1L;

	public CommandResult(int internalId) {
		super(internalId, MessageType.PERFORM_COMMAND_TYPE);
	}

	public abstract int getBladerunnerMessageId();

	/**
	 * @param message the raw message, header included
	 */
	public abstract void parse(byte[] message);
}
