/*
 * Decodes the reply to a stop-auto-connect command into a Boolean. The two-argument constructor
 * parses the message at once. The no-argument one uses id -1 and leaves the flag null until
 * setStopAutoConnect fills it.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 *Write whether the device stops auto-connecting when docked.
 */
public class SetStopAutoConnectOnDockResult extends CommandResult {

    public static final String TAG = SetStopAutoConnectOnDockCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_STOP_AUTO_CONNECT_ON_DOCK;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Boolean mStopAutoConnect;

    public SetStopAutoConnectOnDockResult(final int id, final byte[] data) {
        super(id);
        parse(data);
    }

    public SetStopAutoConnectOnDockResult() {
        super(-1);
    }

    /**
     * *Sets Stop Auto Connect
     *
     * @param stopAutoConnect the stopAutoConnect to set
     */
    public SetStopAutoConnectOnDockResult setStopAutoConnect(final Boolean stopAutoConnect) {
        mStopAutoConnect = stopAutoConnect;

        return this;
    }

    /**
     * *Gets Stop Auto Connect
     *
     * @return the stopAutoConnect
     */
    public Boolean getStopAutoConnect() {
        return mStopAutoConnect;
    }

    @Override
    public int getBladerunnerMessageId() {

        return MESSAGE_ID.id;
    }

    @Override
    public void parse(final byte[] data) {
        // skip message header
        int offset = 8;
        // Drops the 8-byte header by copying the rest. Shorter data makes copyOfRange throw, and
        // exactly 8 bytes leaves an empty buffer, so get() throws BufferUnderflowException.
        final ByteBuffer b = ByteBuffer.wrap(Arrays.copyOfRange(data, offset, data.length));

        // Only the first payload byte is read; byteToBoolean turns it into the flag, and any later
        // bytes are ignored.
        mStopAutoConnect = MessageUtility.byteToBoolean(b.get());               //StopAutoConnect
    }
}
