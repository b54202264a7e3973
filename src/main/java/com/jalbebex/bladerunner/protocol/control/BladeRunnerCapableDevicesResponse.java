/*
 * Carries two sets of device addresses from the service to the client. The getters turn the
 * addresses into BluetoothDevice objects on demand through the default adapter.
 */
package com.jalbebex.bladerunner.protocol.control;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.jalbebex.bladerunner.protocol.IncomingMessage;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.util.HashSet;
import java.util.Set;

/**
 * The service's answer to BladerunnerCapableDevicesRequest: the bonded devices that speak
 * Bladerunner, and those whose services are not known yet. Devices travel as their addresses.
 */
public class BladeRunnerCapableDevicesResponse extends IncomingMessage {

    private static final long serialVersionUID = 1L;

    private final HashSet<String> mCapableDeviceAddresses;
    private final HashSet<String> mDeviceWithoutUuidAddresses;

    public BladeRunnerCapableDevicesResponse(int internalId, Set<String> capableDeviceAddresses,
            Set<String> deviceWithoutUuidAddresses) {
        super(internalId, MessageType.CONTROL_TYPE);
        // Both sets are copied into HashSet, which is Serializable, so the message can travel as
        // an Intent extra whatever Set type the caller passed. A null set is not accepted, because
        // the HashSet copy constructor throws on it.
        mCapableDeviceAddresses = new HashSet<String>(capableDeviceAddresses);
        mDeviceWithoutUuidAddresses = new HashSet<String>(deviceWithoutUuidAddresses);
    }

    public Set<BluetoothDevice> getBladerunnerCapableDevicesAddressSet() {
        return toDevices(mCapableDeviceAddresses);
    }

    public Set<BluetoothDevice> getDevicesWithoutUuidAddressSet() {
        return toDevices(mDeviceWithoutUuidAddresses);
    }

    /**
     * Builds a new set on each call, so changes to the returned set don't reach the stored
     * addresses.
     */
    private static Set<BluetoothDevice> toDevices(Set<String> addresses) {
        final Set<BluetoothDevice> devices = new HashSet<BluetoothDevice>();
        for (String address : addresses) {
            devices.add(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address));
        }
        return devices;
    }
}
