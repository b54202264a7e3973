package com.jalbebex.bladerunner.protocol;

/**
 * A command to the device. Subclasses write their payload in toByteArray.
 */
public abstract class Command extends OutgoingMessage {

	private static final long serialVersionUID = 1L;

	/**
	 * @return the raw message, header included
	 */
	public abstract byte[] toByteArray();
}
