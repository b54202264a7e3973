package com.jalbebex.bladerunner.protocol.control;

import com.jalbebex.bladerunner.protocol.OutgoingMessage;

/**
 * Asks the service which bonded devices speak Bladerunner. It stays between the client and the service.
 */
public class BladerunnerCapableDevicesRequest extends OutgoingMessage {

    private static final long serialVersionUID = 1L;

    /**
     * @return -1: a control message has no Bladerunner message id
     */
    @Override
    public int getBladerunnerMessageId() {
        return -1;
    }
}
