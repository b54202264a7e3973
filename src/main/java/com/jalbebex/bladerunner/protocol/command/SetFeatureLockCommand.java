/*
 * Builds the perform-command message that sets the feature lock from a list of command codes. The
 * caller supplies an int array with the chained setter. toByteArray writes a 16-bit count followed
 * by each entry as a 16-bit word, then passes the payload to MessageUtility.prepareMessage with
 * the command id, type and inherited route. setCommands must be called first, since toByteArray
 * reads the array's length.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetFeatureLockCommand extends Command {
    //**********************************************************************************************
    // Class
    //**********************************************************************************************
    private static final long serialVersionUID = 1L;
    public static final String TAG = SetFeatureLockCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_FEATURE_LOCK;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    /**
     * The setting id and the event id share the value 3858, and this class uses neither.
     */
    public static final int ASSOCIATED_SETTING_ID = 3858;
    public static final int ASSOCIATED_EVENT_ID = 3858;


    //**********************************************************************************************
    // Instance
    //**********************************************************************************************
    private int [] mCommands;

    @Override
    public int getBladerunnerMessageId () {
        return MESSAGE_ID.id;
    }

    public SetFeatureLockCommand () {
    }

    /**
     * Stores the caller's array itself, not a copy, so later edits to it change what toByteArray
     * sends.
     */
    public SetFeatureLockCommand setCommands (int [] commands) {
        this.mCommands = commands;
        return this;
    }

    public int [] getCommands () {
        return mCommands;
    }

    /**
     * Returns null because this command keeps no identifier set.
     */
    public HashSet<String> getIdentifier () { return null; }

    @Override
    public byte[] toByteArray () {
        int byteBufferSize = 0;
        // The size is 2 bytes for the count plus 2 per entry. For example, three codes give 2 + 3
        // * 2 = 8 bytes, and an empty array gives a 2-byte payload holding zero.
        byteBufferSize += 2 + mCommands.length * 2;
        ByteBuffer byteBuffer = ByteBuffer.allocate (byteBufferSize);
        // The count is written big-endian before the entries so the receiver knows how many words
        // to read.
        byteBuffer.putShort ((short)mCommands.length);
        for (int value : mCommands) {
            // Casting to short keeps the low 16 bits, so a code of 65536 would be sent as 0.
            byteBuffer.putShort ((short)value);
        }
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
