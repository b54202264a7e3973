/*
 * Callbacks reporting that a Device has become paired or unpaired.
 */
package com.jalbebex.device;

public interface PairingListener {

    public void onDevicePaired(Device device);

    public void onDeviceUnpaired(Device device);}
