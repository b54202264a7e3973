package com.jalbebex.bladerunner.protocol;

/**
 * The device's answer to a settings request. Subclasses read their payload in parse.
 */
public abstract class SettingsResponse extends IncomingMessage {

	private static final long serialVersionUID = 1L;

	public SettingsResponse(int internalId) {
		super(internalId, MessageType.SETTING_RESULT_SUCCESS_TYPE);
	}

	public abstract int getBladerunnerMessageId();

	/**
	 * @param message the raw message, header included
	 */
	public abstract void parse(byte[] message);
}
