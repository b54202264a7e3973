package com.jalbebex.bladerunner.model.device;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.jalbebex.bladerunner.protocol.Route;
import com.jalbebex.bladerunner.protocol.event.ConnectedDeviceEvent;
import com.jalbebex.bladerunner.protocol.event.DisconnectedDeviceEvent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one device for each Bluetooth link, and through it the remote devices behind it. A
 * connected or disconnected event names a port of the device at the event's route.
 */
public class BladeRunnerDeviceManager {
    public static final String TAG = BladeRunnerDeviceManager.class.getSimpleName();
    private static BladeRunnerDeviceManager sInstance;
    private final Map<String, BladeRunnerDevice> mBaseDevices = new ConcurrentHashMap<String, BladeRunnerDevice>();

    public static synchronized BladeRunnerDeviceManager getInstance() {
        if (sInstance == null) {
            sInstance = new BladeRunnerDeviceManager();
        }
        return sInstance;
    }

    /**
     * @return the device on this link, created at the first call
     */
    public synchronized BladeRunnerDevice getBladeRunnerDevice(BluetoothDevice bluetoothDevice) {
        BladeRunnerDevice device = mBaseDevices.get(bluetoothDevice.getAddress());
        if (device == null) {
            device = new BladeRunnerDevice(bluetoothDevice, new Route());
            mBaseDevices.put(bluetoothDevice.getAddress(), device);
        }
        return device;
    }

    /**
     * @return the device at this route on this link, or null if none is connected there
     */
    public BladeRunnerDevice getBladeRunnerDevice(BluetoothDevice bluetoothDevice, Route route) {
        if (route == null || route.equals(new Route())) {
            return getBladeRunnerDevice(bluetoothDevice);
        }
        final BladeRunnerDevice parent = getBladeRunnerDevice(bluetoothDevice, route.getParentRoute());
        return parent == null ? null : parent.getDeviceAtPort(route.getLastPort());
    }

    public void connectedEvent(ConnectedDeviceEvent event) {
        final BladeRunnerDevice device = getBladeRunnerDevice(event.getTargetDevice(), event.getRoute());
        if (device == null) {
            Log.e(TAG, "No device at route " + event.getRoute());
            return;
        }
        device.setDeviceAtPort(event.getAddress(), new RemoteBladeRunnerDevice(event.getTargetDevice(),
                device.getRouteToDevice().getChildRoute(event.getAddress())));
    }

    public void disconnectedEvent(DisconnectedDeviceEvent event) {
        final BladeRunnerDevice device = getBladeRunnerDevice(event.getTargetDevice(), event.getRoute());
        if (device != null) {
            device.setDeviceAtPort(event.getAddress(), null);
        }
    }
}
