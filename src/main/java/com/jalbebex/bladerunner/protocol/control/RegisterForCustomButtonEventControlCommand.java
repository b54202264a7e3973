package com.jalbebex.bladerunner.protocol.control;

import com.jalbebex.bladerunner.protocol.OutgoingMessage;

/**
 * Asks the service to send this client the custom button events. It stays between the client and the service.
 */
public class RegisterForCustomButtonEventControlCommand extends OutgoingMessage {

    private static final long serialVersionUID = 1L;

    /**
     * @return -1: a control message has no Bladerunner message id
     */
    @Override
    public int getBladerunnerMessageId() {
        return -1;
    }
}
