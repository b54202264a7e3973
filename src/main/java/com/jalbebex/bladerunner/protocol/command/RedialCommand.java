/*
 * Builds a redial command with no arguments: toByteArray passes an empty payload, the command id,
 * type and inherited route to MessageUtility.prepareMessage and returns its result.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class RedialCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String
        TAG = RedialCommand.class.getSimpleName();

    public static final CommandEnum
        MESSAGE_ID = CommandEnum.REDIAL;
    public static final MessageType
        MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    /**
     * Returns null; no identifier set applies.
     */
    public HashSet<String> getIdentifier()
    {
        return null;
    }

    @Override
    public byte[] toByteArray()
    {
        int messageSize = 0;

        // Size zero gives an empty backing array, so the message contains no command-specific
        // bytes.
        final ByteBuffer byteBuffer = ByteBuffer.allocate(messageSize);

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
