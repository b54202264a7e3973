/*
 * Builds the perform-command message that turns the anti-startle setting on or off. The caller
 * sets the flag with the chained setter. toByteArray then packs that flag into a one-byte payload
 * and passes it to MessageUtility.prepareMessage, together with the command id, the
 * perform-command type and the route inherited from Command.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetAntiStartleCommand extends Command {
    //**********************************************************************************************
    // Class
    //**********************************************************************************************
    private static final long serialVersionUID = 1L;
    public static final String TAG = SetAntiStartleCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_ANTI_STARTLE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    /**
     * The setting id and the event id are the same number, 3850, and this class never reads either
     * constant itself.
     */
    public static final int ASSOCIATED_SETTING_ID = 3850;
    public static final int ASSOCIATED_EVENT_ID = 3850;


    //**********************************************************************************************
    // Instance
    //**********************************************************************************************
    private Boolean mEnabled;

    @Override
    public int getBladerunnerMessageId () {
        return MESSAGE_ID.id;
    }

    public SetAntiStartleCommand () {
    }

    /**
     * Returns this so calls can be chained, for example new
     * SetAntiStartleCommand().setEnabled(true).toByteArray().
     */
    public SetAntiStartleCommand setEnabled (Boolean enabled) {
        this.mEnabled = enabled;
        return this;
    }

    public Boolean getEnabled () {
        return mEnabled;
    }

    /**
     * Returns null because this command keeps no identifier set, unlike the commands whose
     * constructors fill one.
     */
    public HashSet<String> getIdentifier () { return null; }

    @Override
    public byte[] toByteArray () {
        // The payload is exactly one byte: the flag as converted by MessageUtility.booleanToByte.
        ByteBuffer byteBuffer = ByteBuffer.allocate(1);
        byteBuffer.put(MessageUtility.booleanToByte(mEnabled));
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
