/*
 * Builds the perform-command message that sets whether the device connects to a mobile
 * automatically. The chained setter stores a flag. toByteArray turns it into one byte with
 * MessageUtility.booleanToByte and wraps it with MessageUtility.prepareMessage, using the command
 * id, type and the route inherited from Command.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetAutoConnectToMobileCommand extends Command {
    //**********************************************************************************************
    // Class
    //**********************************************************************************************
    private static final long serialVersionUID = 1L;
    public static final String TAG = SetAutoConnectToMobileCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_AUTO_CONNECT_TO_MOBILE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    //**********************************************************************************************
    // Instance
    //**********************************************************************************************
    private Boolean mAutoConnect;

    @Override
    public int getBladerunnerMessageId () {
        return MESSAGE_ID.id;
    }

    public SetAutoConnectToMobileCommand () {
    }

    /**
     * Returns this so building and serializing can happen in one expression.
     */
    public SetAutoConnectToMobileCommand setAutoConnect (Boolean autoConnect) {
        this.mAutoConnect = autoConnect;
        return this;
    }

    public Boolean getAutoConnect () {
        return mAutoConnect;
    }

    /**
     * Returns null because no identifier fields belong to this command.
     */
    public HashSet<String> getIdentifier () { return null; }

    @Override
    public byte[] toByteArray() {
        // The buffer is one byte long, holding only the converted auto-connect flag.
        ByteBuffer byteBuffer = ByteBuffer.allocate(1);
        byteBuffer.put (MessageUtility.booleanToByte(mAutoConnect));
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }



}
