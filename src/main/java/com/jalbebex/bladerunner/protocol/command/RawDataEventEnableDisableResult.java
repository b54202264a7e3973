/*
 * Decodes the reply to a raw-data event enable/disable request. parse skips the eight-byte header
 * and turns the single payload byte into a Boolean through MessageUtility.byteToBoolean. The
 * two-argument constructor parses at once. The no-argument constructor, with internal id -1,
 * leaves the flag null until setRawDataEventEnable is called.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class RawDataEventEnableDisableResult extends CommandResult
{
    private static final long serialVersionUID = 1L;
    public static final String
        TAG = RawDataEventEnableDisableCommand.class.getSimpleName();

    public static final CommandEnum
        MESSAGE_ID = CommandEnum.RAW_DATA_EVENT_ENABLE_DISABLE;
    public static final MessageType
        MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Boolean mRawDataEventEnable;

    public RawDataEventEnableDisableResult(final int internalId, final byte[] message)
    {
        super(internalId);
        parse(message);
    }

    public RawDataEventEnableDisableResult()
    {
        super(-1);
    }

    public RawDataEventEnableDisableResult setRawDataEventEnable(final Boolean rawDataEventEnable)
    {
        mRawDataEventEnable = rawDataEventEnable;
        return this;
    }

    public Boolean getRawDataEventEnable()
    {
        return mRawDataEventEnable;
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
        // Copying from offset 8 puts the flag byte at position 0; a message of eight bytes or
        // fewer makes the copy or the get throw.
        final ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));

        mRawDataEventEnable = MessageUtility.byteToBoolean(byteBuffer.get());
    }
}
