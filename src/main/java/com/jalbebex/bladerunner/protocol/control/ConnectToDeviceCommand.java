package com.jalbebex.bladerunner.protocol.control;

import com.jalbebex.bladerunner.protocol.OutgoingMessage;

/**
 * Asks the service to connect to the target device and negotiate with it. It stays between the client and the service.
 */
public class ConnectToDeviceCommand extends OutgoingMessage {

    private static final long serialVersionUID = 1L;

    /**
     * @return -1: a control message has no Bladerunner message id
     */
    @Override
    public int getBladerunnerMessageId() {
        return -1;
    }
}
