/*
 * Encodes an array of values as a length-prefixed byte payload: a big-endian two-byte element
 * count followed by one byte per element. It passes the payload to MessageUtility.prepareMessage
 * with the command id, type and inherited route. This count-then-bytes layout is the same one
 * PlatformSpecificInstrumentationMessageResult.parse reads.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class PlatformSpecificInstrumentationMessageCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String
        TAG = PlatformSpecificInstrumentationMessageCommand.class.getSimpleName();

    public static final CommandEnum
        MESSAGE_ID = CommandEnum.PLATFORM_SPECIFIC_INSTRUMENTATION_MESSAGE;
    public static final MessageType
        MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private int[] mData;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public PlatformSpecificInstrumentationMessageCommand setData(final int[] data)
    {
        mData = data;
        return this;
    }

    public int[] getData()
    {
        return mData;
    }

    public HashSet<String> getIdentifier()
    {
        return null;
    }

    @Override
    public byte[] toByteArray()
    {
        int messageSize = 0;
        // Two bytes for the count plus one per element; three elements give 5 bytes.
        messageSize += (Short.SIZE/8) + ((Byte.SIZE/8) * mData.length);

        final ByteBuffer byteBuffer = ByteBuffer.allocate(messageSize);

        byteBuffer.putShort((short)mData.length);
        // Only the low eight bits of each int are kept by the byte cast.
        for(int byteValue: mData)
            byteBuffer.put((byte) byteValue);

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
