package com.jalbebex.device;

import com.jalbebex.bladerunner.protocol.command.SubscribeToServicesCommand.Mode;
import com.jalbebex.bladerunner.protocol.command.SubscribeToServicesCommand.ServiceID;

/**
 * What a listener receives of one service: its data on change, every period, or none (ModeOff).
 */
public class Subscription {

    private final ServiceID _serviceID;
    private final Mode _mode;
    private final int _period;

    /**
     * @param period milliseconds between two reports in ModePeriodic
     */
    public Subscription(ServiceID serviceID, Mode mode, int period) {
        _serviceID = serviceID;
        _mode = mode;
        _period = period;
    }

    public ServiceID getServiceID() {
        return _serviceID;
    }

    public Mode getMode() {
        return _mode;
    }

    public int getPeriod() {
        return _period;
    }

    @Override
    public String toString() {
        return _serviceID + " " + _mode + (_mode == Mode.ModePeriodic ? " " + _period + " ms" : "");
    }
}
