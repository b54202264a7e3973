package com.jalbebex.bladerunner.protocol;

/**
 * Answer to one outgoing message: its response, or the exception that refused it.
 */
public interface MessageCallback {

	public void onSuccess(IncomingMessage message);

	public void onFailure(BladerunnerException exception);
}
