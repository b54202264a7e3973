/*
 * Pairs a service with the integer data the headset sent for it, as built by Device.received and
 * handed to listeners and the cache.
 */
package com.jalbebex.device.info;

import com.jalbebex.bladerunner.protocol.command.SubscribeToServicesCommand.ServiceID;

import java.util.Arrays;

/**
 * Data that the device sent for one service.
 */
public class Info {

    private final ServiceID _serviceID;
    private final int[] _data;

    public Info(ServiceID serviceID, int[] data) {
        _serviceID = serviceID;
        // The given array itself is stored, and getData returns that same array.
        _data = data;
    }

    public ServiceID getServiceID() {
        return _serviceID;
    }

    public int[] getData() {
        return _data;
    }

    @Override
    public String toString() {
        return _serviceID + " " + Arrays.toString(_data);
    }
}
