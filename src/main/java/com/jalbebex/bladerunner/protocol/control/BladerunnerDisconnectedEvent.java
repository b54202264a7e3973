package com.jalbebex.bladerunner.protocol.control;

import com.jalbebex.bladerunner.protocol.IncomingMessage;
import com.jalbebex.bladerunner.protocol.MessageType;

/**
 * The service's link to the target device is lost.
 */
public class BladerunnerDisconnectedEvent extends IncomingMessage {

    private static final long serialVersionUID = 1L;

    public BladerunnerDisconnectedEvent(int internalId) {
        super(internalId, MessageType.CONTROL_TYPE);
    }
}
