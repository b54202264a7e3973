package com.jalbebex.bladerunner.model.device;

import android.bluetooth.BluetoothDevice;

import com.jalbebex.bladerunner.protocol.Route;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A device reached over one Bluetooth link: the linked device itself (empty route), or a remote
 * device behind it. It holds the remote devices at its ports and what negotiation reported.
 */
public class BladeRunnerDevice {

    private final BluetoothDevice mBluetoothDevice;
    private final Route mRouteToDevice;
    private final Map<Integer, BladeRunnerDevice> mDevicesAtPorts = new ConcurrentHashMap<Integer, BladeRunnerDevice>();
    private Set<Integer> mSupportedSettings;
    private Set<Integer> mSupportedCommands;
    private Set<Integer> mSupportedEvents;
    private Set<Integer> mEligiblePorts;
    private volatile boolean mNegotiationComplete;

    public BladeRunnerDevice(BluetoothDevice bluetoothDevice, Route routeToDevice) {
        mBluetoothDevice = bluetoothDevice;
        mRouteToDevice = routeToDevice;
    }

    public BluetoothDevice getBluetoothDevice() {
        return mBluetoothDevice;
    }

    public Route getRouteToDevice() {
        return mRouteToDevice;
    }

    /**
     * @return the remote device at this port, or null if none is connected there
     */
    public BladeRunnerDevice getDeviceAtPort(Integer port) {
        return port == null ? null : mDevicesAtPorts.get(port);
    }

    void setDeviceAtPort(int port, BladeRunnerDevice device) {
        if (device == null) {
            mDevicesAtPorts.remove(port);
        } else {
            mDevicesAtPorts.put(port, device);
        }
    }

    public void setSupportedSettings(Set<Integer> supportedSettings) {
        mSupportedSettings = supportedSettings;
    }

    public void setSupportedCommands(Set<Integer> supportedCommands) {
        mSupportedCommands = supportedCommands;
    }

    public void setSupportedEvents(Set<Integer> supportedEvents) {
        mSupportedEvents = supportedEvents;
    }

    public void setEligiblePorts(Set<Integer> eligiblePorts) {
        mEligiblePorts = eligiblePorts;
    }

    public boolean isNegotiationComplete() {
        return mNegotiationComplete;
    }

    public void setNegotiationComplete(boolean negotiationComplete) {
        mNegotiationComplete = negotiationComplete;
    }
}
