package com.jalbebex.bladerunner.protocol.control;

import com.jalbebex.bladerunner.protocol.IncomingMessage;
import com.jalbebex.bladerunner.protocol.MessageType;

/**
 * The service opened a loopback port that streams the events of a fast streaming command. Its
 * internal id is the command's; the client sends the nonce first to claim the stream.
 */
public class PortReadyEvent extends IncomingMessage {

    private static final long serialVersionUID = 1L;

    private final int mPort;
    private final long mNonce;

    public PortReadyEvent(int internalId, int port, long nonce) {
        super(internalId, MessageType.CONTROL_TYPE);
        mPort = port;
        mNonce = nonce;
    }

    public int getPort() {
        return mPort;
    }

    public long getNonce() {
        return mNonce;
    }
}
