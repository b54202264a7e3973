/*
 * Records four sets of integer ids as a CONTROL_TYPE incoming message; the constructor fills them
 * once and the getters only read them. Each constructor argument is copied into a new HashSet, so
 * later changes to the caller's sets do not show here. The getters return the stored sets
 * themselves, so a caller that modifies a returned set changes this message.
 */
package com.jalbebex.bladerunner.protocol.negotiation;

import com.jalbebex.bladerunner.protocol.IncomingMessage;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.util.HashSet;
import java.util.Set;

/**
 * What negotiation with the device at the route found: the ids of the settings, commands and
 * events that it supports, and the ports where remote devices may connect.
 */
public class MetaDataIncomingMessage extends IncomingMessage {

    private static final long serialVersionUID = 1L;

    private final HashSet<Integer> mSupportedSettings;
    private final HashSet<Integer> mSupportedCommands;
    private final HashSet<Integer> mSupportedEvents;
    private final HashSet<Integer> mEligiblePorts;

    public MetaDataIncomingMessage(int internalId, Set<Integer> supportedSettings, Set<Integer> supportedCommands,
            Set<Integer> supportedEvents, Set<Integer> eligiblePorts) {
        super(internalId, MessageType.CONTROL_TYPE);
        // A null argument makes the HashSet copy constructor throw NullPointerException; repeated
        // ids collapse to one entry.
        mSupportedSettings = new HashSet<Integer>(supportedSettings);
        mSupportedCommands = new HashSet<Integer>(supportedCommands);
        mSupportedEvents = new HashSet<Integer>(supportedEvents);
        mEligiblePorts = new HashSet<Integer>(eligiblePorts);
    }

    public Set<Integer> getSupportedSettings() {
        return mSupportedSettings;
    }

    public Set<Integer> getSupportedCommands() {
        return mSupportedCommands;
    }

    public Set<Integer> getSupportedEvents() {
        return mSupportedEvents;
    }

    public Set<Integer> getEligiblePorts() {
        return mEligiblePorts;
    }
}
