package com.jalbebex.bladerunner.protocol.control;

import com.jalbebex.bladerunner.protocol.BladerunnerException;

/**
 * Given to a callback when a message can't be sent because Bluetooth is off. It comes from the
 * client itself, not from a device.
 */
public class BluetoothNotEnabledException extends BladerunnerException {

    private static final long serialVersionUID = 1L;

    public BluetoothNotEnabledException() {
        super(-1);
    }

    /**
     * @return -1: no device message stands behind it
     */
    @Override
    public int getBladerunnerMessageId() {
        return -1;
    }

    @Override
    public void parse(byte[] message) {
        // nothing comes from the device
    }
}
