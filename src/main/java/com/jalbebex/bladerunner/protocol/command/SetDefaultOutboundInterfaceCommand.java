/*
 * Builds the perform-command message that chooses the default outbound interface. The caller sets
 * an interface type through the chained setter. toByteArray writes it as a single byte and passes
 * it to MessageUtility.prepareMessage with the command id, type and inherited route. The
 * constructor puts the interface field's name into the identifier set that getIdentifier returns.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetDefaultOutboundInterfaceCommand extends Command {
    //**********************************************************************************************
    // Class
    //**********************************************************************************************
    private static final long serialVersionUID = 1L;
    public static final String TAG = SetDefaultOutboundInterfaceCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_DEFAULT_OUTBOUND_INTERFACE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    /**
     * The setting id and the event id are both 3848; neither is read inside this class.
     */
    public static final int ASSOCIATED_SETTING_ID = 3848;
    public static final int ASSOCIATED_EVENT_ID = 3848;

    /**
     * These are the wire codes for the interface byte: PSTN is 0, USB is 1 and mobile is 2.
     * setInterfaceType takes an Integer, so callers pass getValue(); for example,
     * InterfaceMobile.getValue() gives 2.
     */
    public enum InterfaceType {
        InterfacePstn(0),InterfaceUsb(1),InterfaceMobile(2)
        ;

        int value;

        InterfaceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //**********************************************************************************************
    // Instance
    //**********************************************************************************************
    private HashSet<String> mIdentifiers = new HashSet<String>();
    /**
     * It starts as null. toByteArray calls byteValue on it, so setInterfaceType must run first or
     * it throws NullPointerException.
     */
    private Integer mInterfaceType;

    @Override
    public int getBladerunnerMessageId () {
        return MESSAGE_ID.id;
    }

    public SetDefaultOutboundInterfaceCommand () {
        // The set gets this one entry per instance, and no other code here changes it.
        mIdentifiers.add ("mInterfaceType");
    }

    public SetDefaultOutboundInterfaceCommand setInterfaceType (Integer interfaceType) {
        this.mInterfaceType = interfaceType;
        return this;
    }

    public Integer getInterfaceType () {
        return mInterfaceType;
    }

    private HashSet<String> getIdentifier () {
        return mIdentifiers;
    }

    @Override
    public byte[] toByteArray () {
        // A one-byte payload. Values outside -128..127 keep only their low 8 bits, so 258 would go
        // out as 2.
        ByteBuffer byteBuffer = ByteBuffer.allocate(1);
        byteBuffer.put(mInterfaceType.byteValue());
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
