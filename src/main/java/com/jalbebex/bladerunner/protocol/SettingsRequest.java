package com.jalbebex.bladerunner.protocol;

/**
 * A request for one of the device's settings. Subclasses write their selectors in toByteArray.
 */
public abstract class SettingsRequest extends OutgoingMessage {

	private static final long serialVersionUID = 1L;

	/**
	 * @return the raw message, header included
	 */
	public abstract byte[] toByteArray();
}
