package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * ConfigureFindHeadsetLEDAlertCommand is used to configure the state of the find phone LED alert.
 */
public class ConfigureFindHeadsetLEDAlertCommand extends Command
{
    private static final long          serialVersionUID         = 1L;
    public static final  String        TAG                      = ConfigureFindHeadsetLEDAlertCommand.class.getSimpleName();
    //Development properties
    public static final  CommandEnum   MESSAGE_ID               = CommandEnum.CONFIGURE_FIND_HEADSET_LED_ALERT;
    public static final  MessageType   MESSAGE_TYPE             = MessageType.PERFORM_COMMAND_TYPE;

    @Override
    public int getBladerunnerMessageId(){
        return MESSAGE_ID.id;
    }
    // Properties
    private Boolean                  mEnabled;
    /**
     * This is sent as a single byte, so only values 0 to 255 survive unchanged.
     */
    private Integer                  mTimeout;
    
    /**
    * 
    * @param The desired parameters of the find phone alert in taking action
    * @return Triggers for chaining commands
    */
    public ConfigureFindHeadsetLEDAlertCommand setEnabled(Boolean enabled)
    {
        mEnabled = enabled;
        return this;
    }

    /**
    * 
    * @return The desired parameters of the find phone alert in taking action
    */
    public Boolean getEnabled()
    {
        return mEnabled;
    }
    
    /**
     * 
     * @param The desired parameters of the find phone alert's timeout in taking action
     * @return Triggers for chaining commands
     */
    public ConfigureFindHeadsetLEDAlertCommand setTimeout(Integer timeout)
    {
        mTimeout = timeout;
        return this;
    }
    
    /**
     * 
     * @return The desired parameters of the find phone alert's timeout in taking action
     */
    public Integer getTimeout()
    {
        return mTimeout;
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
        // This returns null, not an empty set. Callers must check before use.
        return null;
    }

    /**
    * Generates the byte array for sending this command.
    * @return byte array for Bladerunner Message
    */
    @Override
    public byte[] toByteArray()
    {
        // The order of the puts is the wire order: the enabled flag at offset 0, then the timeout
        // at offset 1.
        int size = 2;
        ByteBuffer bb = ByteBuffer.allocate(size);

        bb.put(MessageUtility.booleanToByte(mEnabled));
        // Only the low 8 bits of the timeout are kept, so 300 is sent as 0x2C (44). Set both
        // fields before sending, because a null mTimeout throws NullPointerException.
        bb.put(mTimeout.byteValue());
        byte[] payload = bb.array();

        return (MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, payload, mRoute));
    }
}
