package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * 
 * ConfigureCallerAnnouncementCommand is used to configure whether to announce callers.
 */
public class ConfigureCallerAnnouncementCommand extends Command
{
    private static final long        serialVersionUID        = 1L;
    public static final String       TAG                     = ConfigureCallerAnnouncementCommand.class.getSimpleName();
    //Development properties
    public static final CommandEnum  MESSAGE_ID              = CommandEnum.CONFIGURE_CALLER_ANNOUNCEMENT;
    public static final MessageType  MESSAGE_TYPE            = MessageType.PERFORM_COMMAND_TYPE;
    public static final int          ASSOCIATED_SETTING_ID   = 0x0804;
    public static final int          ASSOCIATED_EVENT_ID     = 0x0804;

    @Override
    public int getBladerunnerMessageId(){
        return MESSAGE_ID.id;
    }
    /**
     * These are the wire values for mValue. setValue takes a plain Integer, so pass getValue() of
     * one of these, not the enum itself.
     */
    public enum Value {
         DoNotAnnounceCallers(0x00),
         AnnounceAllCallers(0xFF);
        
        int value;
        Value(int rid)
        {
            this.value = rid;
        }
        
        public int getValue()
        {
            return value;    
        }
    }; // Value - Enumerated values for property

    // Properties
    private Integer        mValue;
    
    /**
    * 
    * @param The desired value of Caller Name announcement to set
    * @return Triggers for chaining commands
    */
    public ConfigureCallerAnnouncementCommand setValue(Integer value)
    {
        mValue = value;
        return this;
    }

    /**
    * 
    * @return The desired value of Caller Name announcement to set
    */
    public Integer getValue()
    {
        return mValue;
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
        // This returns null, not an empty set, because the command has no identifier fields.
        // Callers must handle null.
        return null;
    }

    /**
    * Generates the byte array for sending this command.
    * @return byte array for Bladerunner Message
    */
    @Override
    public byte[] toByteArray()
    {
        int size = 1;
        ByteBuffer bb = ByteBuffer.allocate(size);

        // Only the low 8 bits are sent. AnnounceAllCallers (0xFF) becomes (byte) -1, which is
        // still 0xFF on the wire. A null mValue throws NullPointerException here.
        bb.put(mValue.byteValue());
        byte[] payload = bb.array();

        return (MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, payload, mRoute));
    }
}
