/*
 * Holds the version number that the service reports. It carries the internal id of the request it
 * answers and CONTROL_TYPE, so it never reaches a device.
 */
package com.jalbebex.bladerunner.protocol.control;

import com.jalbebex.bladerunner.protocol.IncomingMessage;
import com.jalbebex.bladerunner.protocol.MessageType;

/**
 * The service's answer to BladeRunnerServiceInfoRequest.
 */
public class BladeRunnerServiceInfoResponse extends IncomingMessage {

    private static final long serialVersionUID = 1L;

    private final int mBladeRunnerVersion;

    public BladeRunnerServiceInfoResponse(int internalId, int bladeRunnerVersion) {
        super(internalId, MessageType.CONTROL_TYPE);
        mBladeRunnerVersion = bladeRunnerVersion;
    }

    public int getBladeRunnerVersion() {
        return mBladeRunnerVersion;
    }
}
