package com.jalbebex.bladerunner.model.device;

import android.bluetooth.BluetoothDevice;

import com.jalbebex.bladerunner.protocol.Route;

/**
 * A device behind the linked device, reached through its route.
 */
public class RemoteBladeRunnerDevice extends BladeRunnerDevice {

    public RemoteBladeRunnerDevice(BluetoothDevice bluetoothDevice, Route routeToDevice) {
        super(bluetoothDevice, routeToDevice);
    }
}
