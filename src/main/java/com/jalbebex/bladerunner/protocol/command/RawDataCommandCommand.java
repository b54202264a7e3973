/*
 * Issues a raw-data command that carries no payload. toByteArray hands an empty byte array with
 * the command id, type and inherited route to MessageUtility.prepareMessage. RawDataCommandResult
 * shares its MESSAGE_ID.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class RawDataCommandCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String
        TAG = RawDataCommandCommand.class.getSimpleName();

    public static final CommandEnum
        MESSAGE_ID = CommandEnum.RAW_DATA_COMMAND;
    public static final MessageType
        MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public HashSet<String> getIdentifier()
    {
        return null;
    }

    @Override
    public byte[] toByteArray()
    {
        int messageSize = 0;

        // A zero-size buffer yields an empty array, so the framed message holds only what
        // prepareMessage adds.
        final ByteBuffer byteBuffer = ByteBuffer.allocate(messageSize);

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
