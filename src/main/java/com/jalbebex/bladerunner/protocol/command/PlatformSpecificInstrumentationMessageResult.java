/*
 * Decodes a received instrumentation reply into an int array. parse skips the eight-byte header,
 * reads a big-endian two-byte count, then reads that many bytes as unsigned values. The
 * two-argument constructor parses at once; the no-argument one leaves mData null until setData is
 * called.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class PlatformSpecificInstrumentationMessageResult extends CommandResult
{
    private static final long serialVersionUID = 1L;
    public static final String
        TAG = PlatformSpecificInstrumentationMessageCommand.class.getSimpleName();

    public static final CommandEnum
        MESSAGE_ID = CommandEnum.PLATFORM_SPECIFIC_INSTRUMENTATION_MESSAGE;
    public static final MessageType
        MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private int[] mData;

    public PlatformSpecificInstrumentationMessageResult(final int internalId, final byte[] message)
    {
        super(internalId);
        parse(message);
    }

    public PlatformSpecificInstrumentationMessageResult()
    {
        super(-1);
    }

    public PlatformSpecificInstrumentationMessageResult setData(final int[] data)
    {
        mData = data;
        return this;
    }

    public int[] getData()
    {
        return mData;
    }

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    @Override
    public void parse(final byte[] message)
    {
        // payload starts after the 8 header bytes
        final int offset = 8;
        // Copies only the payload so reads start at its first byte; a message shorter than the
        // header, or than the count it declares, makes the copy or a get throw.
        final ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));

        // Payload bytes 00 02 0A FF give a count of 2 and data [10, 255]; masking with 0xFF keeps
        // values unsigned.
        final int dataSize = ((byteBuffer.get() & 0xFF) << (Byte.SIZE * 1) |
                              (byteBuffer.get() & 0xFF) << (Byte.SIZE * 0));

        mData = new int[dataSize];
        for(int i = 0; i < dataSize; i++)
        {
            mData[i] = ((byteBuffer.get() & 0xFF) << (Byte.SIZE * 0));
        }
    }
}
