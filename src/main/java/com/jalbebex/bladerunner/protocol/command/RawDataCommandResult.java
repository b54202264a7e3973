/*
 * Decodes the reply that shares RAW_DATA_COMMAND's id into an int array. parse skips the
 * eight-byte header, reads a big-endian two-byte count, then reads that many bytes as unsigned
 * values 0 to 255. The two-argument constructor parses immediately, while the no-argument one
 * leaves mRawDataCommand null until the setter fills it.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class RawDataCommandResult extends CommandResult
{
    private static final long serialVersionUID = 1L;
    public static final String
        TAG = RawDataCommandCommand.class.getSimpleName();

    public static final CommandEnum
        MESSAGE_ID = CommandEnum.RAW_DATA_COMMAND;
    public static final MessageType
        MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private int[] mRawDataCommand;

    public RawDataCommandResult(final int internalId, final byte[] message)
    {
        super(internalId);
        parse(message);
    }

    public RawDataCommandResult()
    {
        super(-1);
    }

    public RawDataCommandResult setRawDataCommand(final int[] rawDataCommand)
    {
        mRawDataCommand = rawDataCommand;
        return this;
    }

    public int[] getRawDataCommand()
    {
        return mRawDataCommand;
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
        // A message shorter than the header, or than the count it declares, makes the copy or a
        // get throw.
        final ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));

        // For payload 00 03 01 80 FF the count is 3 and the array is [1, 128, 255].
        final int dataSize = ((byteBuffer.get() & 0xFF) << (Byte.SIZE * 1) |
                              (byteBuffer.get() & 0xFF) << (Byte.SIZE * 0));

        mRawDataCommand = new int[dataSize];
        for(int i = 0; i < dataSize; i++)
        {
            mRawDataCommand[i] = ((byteBuffer.get() & 0xFF) << (Byte.SIZE * 0));
        }
    }
}
