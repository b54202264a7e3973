package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * 
 * ConfigureCurrentLanguageCommand is used to configure the language of the headset.
 */
public class ConfigureCurrentLanguageCommand extends Command
{
    private static final long          serialVersionUID        = 1L;
    public static final  String        TAG                     = ConfigureCurrentLanguageCommand.class.getSimpleName();
    //Development properties
    public static final  CommandEnum   MESSAGE_ID              = CommandEnum.CONFIGURE_CURRENT_LANGUAGE;
    public static final  MessageType   MESSAGE_TYPE            = MessageType.PERFORM_COMMAND_TYPE;
    public static final  int           ASSOCIATED_SETTING_ID   = 0x0e1a;
    public static final  int           ASSOCIATED_EVENT_ID     = 0x0e1a;

    @Override
    public int getBladerunnerMessageId(){
        return MESSAGE_ID.id;
    }
    /**
     * These are USB language IDs. setLanguageId takes the int from getValue(), and all 16 bits of
     * it are sent.
     */
    public enum LanguageId {
         UsbLangIdEnglishUs (0x0409),
         UsbLangIdEnglishUk (0x0809),
         UsbLangIdJapanese (0x0411),
         UsbLangIdPortugueseBrazil (0x0416),
         UsbLangIdPortuguesePortugal (0x0816),
         UsbLangIdFrenchFrance (0x040c),
         UsbLangIdSpanishMexico (0x080a);
        
        int value;
        LanguageId(int rid)
        {
            this.value = rid;
        }
        
        public int getValue()
        {
            return value;    
        }
    }; // LanguageId - Enumerated values for property

    // Properties
    private Integer              mLanguageId;
    
    /**
    * 
    * @param The desired languageid property to set
    * @return Triggers for chaining commands
    */
    public ConfigureCurrentLanguageCommand setLanguageId(Integer languageId)
    {
        mLanguageId = languageId;
        return this;
    }

    /**
    * 
    * @return The desired languageid property to set
    */
    public Integer getLanguageId()
    {
        return mLanguageId;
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
        // This returns null rather than an empty set, because the command has no identifier
        // fields.
        return null;
    }

    /**
    * Generates the byte array for sending this command.
    * @return byte array for Bladerunner Message
    */
    @Override
    public byte[] toByteArray()
    {
        // Two bytes, because the language ID is written as a short.
        int size = 2;
        ByteBuffer bb = ByteBuffer.allocate(size);

        // ByteBuffer is big-endian by default, so the high byte goes first: UsbLangIdEnglishUs
        // 0x0409 is sent as 0x04, 0x09. Bits above 16 are dropped, and a null mLanguageId throws
        // NullPointerException.
        bb.putShort(mLanguageId.shortValue());
        byte[] payload = bb.array();

        return (MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, payload, mRoute));
    }
}
