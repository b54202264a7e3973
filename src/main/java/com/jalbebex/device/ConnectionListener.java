package com.jalbebex.device;

/**
 * Interface for SMRT device connection events
 */
public interface ConnectionListener {

    /**
     * A connection to the device has been established successfully
     * @param device device
     */
    public void onConnectionOpen(Device device);

    /**
     * The connection to the device has been closed.
     * @param device device
     */
    public void onConnectionClosed(Device device);
}
