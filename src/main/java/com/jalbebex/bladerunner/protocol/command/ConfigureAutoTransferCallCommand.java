package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * ConfigureAutoTransferCallCommand is used to configure whether or not the call transfer should be performed automatically.
 */
public class ConfigureAutoTransferCallCommand extends Command
{
    private static final long          serialVersionUID         = 1L;
    public static final  String        TAG                      = ConfigureAutoTransferCallCommand.class.getSimpleName();
    //Development properties
    public static final  CommandEnum   MESSAGE_ID               = CommandEnum.CONFIGURE_AUTO_TRANSFER_CALL;
    public static final  MessageType   MESSAGE_TYPE             = MessageType.PERFORM_COMMAND_TYPE;
    public static final  int           ASSOCIATED_SETTING_ID    = 0x020E;
    public static final  int           ASSOCIATED_EVENT_ID      = 0x020C;

    @Override
    public int getBladerunnerMessageId(){
        return MESSAGE_ID.id;
    }
    // Properties
    private Boolean                  mAutoTransferCall;
    
    /**
    * 
    * @param The desired auto transfer call to set
    * @return Triggers for chaining commands
    */
    public ConfigureAutoTransferCallCommand setAutoTransferCall(Boolean autoTransferCall)
    {
        mAutoTransferCall = autoTransferCall;
        return this;
    }

    /**
    * 
    * @return The desired auto transfer call to set
    */
    public Boolean getAutoTransferCall()
    {
        return mAutoTransferCall;
    }

    /**
    * Returns an identifier for this command object.
    *
    * @return The unique identifier for this command object.
     * <p>
     * !!!   NO IDENTIFIER !!!
     * <p>
    */
    public HashSet<String> getIdentifier()
    {
        // This returns null rather than an empty set, because this command has no identifier
        // fields. Callers must check for null before iterating.
        return null;
    }

    /**
    * Generates the byte array for sending this command.
    * @return byte array for Bladerunner Message
    */
    @Override
    public byte[] toByteArray()
    {
        // The payload is exactly one byte, the flag as converted by MessageUtility.booleanToByte.
        // The buffer has no spare room, so any further put would throw BufferOverflowException.
        int size = 1;
        ByteBuffer bb = ByteBuffer.allocate(size);

        bb.put(MessageUtility.booleanToByte(mAutoTransferCall));
        byte[] payload = bb.array();

        // mRoute is inherited from Command. The payload is wrapped together with the message id
        // and type before it is returned.
        return (MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, payload, mRoute));
    }
}
