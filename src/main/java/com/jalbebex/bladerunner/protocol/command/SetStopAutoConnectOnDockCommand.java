/*
 * Encodes whether the device stops auto-connecting when docked as a one-byte payload and wraps it
 * into a protocol message. setStopAutoConnect stores the flag and returns this for chaining.
 * toByteArray turns the flag into a byte with MessageUtility.booleanToByte and passes it to
 * MessageUtility.prepareMessage with the command id, the perform-command type and the inherited
 * route.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 *Write whether the device stops auto-connecting when docked.
 */
public class SetStopAutoConnectOnDockCommand extends Command {

    private static final long serialVersionUID = 1L;

    public static final String TAG = SetStopAutoConnectOnDockCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_STOP_AUTO_CONNECT_ON_DOCK;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Boolean mStopAutoConnect;

    @Override
    public int getBladerunnerMessageId() {

        // Returns the numeric id of SET_STOP_AUTO_CONNECT_ON_DOCK, the same value prepareMessage
        // receives.
        return MESSAGE_ID.id;
    }

    /**
     * *Sets Stop Auto Connect
     *
     * @param stopAutoConnect the stopAutoConnect to set
     */
    public SetStopAutoConnectOnDockCommand setStopAutoConnect(final Boolean stopAutoConnect) {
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

    public HashSet<String> getIdentifier() {

        // Returns null, because this command has no identifier fields.
        return null;
    }

    @Override
    public byte[] toByteArray() {
        int length = 0;

        length += 1;                                                            //StopAutoConnect

        final ByteBuffer b = ByteBuffer.allocate(length);

        // The matching SetStopAutoConnectOnDockResult reads this flag back with byteToBoolean, so
        // the two helpers must stay paired.
        b.put(MessageUtility.booleanToByte(mStopAutoConnect));                  //StopAutoConnect

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, b.array(), mRoute);
    }
}
