package com.jalbebex.bladerunner.protocol;

/**
 * Receives the events that the device sends.
 */
public interface EventListener {

	public void onEventReceived(Event event);
}
