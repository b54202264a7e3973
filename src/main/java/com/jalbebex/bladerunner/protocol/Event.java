package com.jalbebex.bladerunner.protocol;

import com.jalbebex.bladerunner.service.BladeRunnerServiceConstants.InternalId;

/**
 * A message that the device sends on its own. It answers no request, so its internal id is
 * InternalId.EVENT_ID. Subclasses read their payload in parse.
 */
public abstract class Event extends IncomingMessage {

	private static final long serialVersionUID = 1L;

	public Event() {
		super(InternalId.EVENT_ID, MessageType.EVENT_TYPE);
	}

	public abstract int getBladerunnerMessageId();

	/**
	 * @param message the raw message, header included
	 */
	public abstract void parse(byte[] message);
}
