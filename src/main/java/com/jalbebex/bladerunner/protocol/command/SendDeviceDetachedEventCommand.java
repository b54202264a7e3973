/*
 * Serializes a millisecond value into a two-byte big-endian payload and frames it with the command
 * id, type and inherited route through MessageUtility.prepareMessage. setMilliseconds returns this
 * for chaining and must be called before toByteArray, where the boxed value is unboxed.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SendDeviceDetachedEventCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String
        TAG = SendDeviceDetachedEventCommand.class.getSimpleName();

    public static final CommandEnum
        MESSAGE_ID = CommandEnum.SEND_DEVICE_DETACHED_EVENT;
    public static final MessageType
        MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Integer mMilliseconds;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public SendDeviceDetachedEventCommand setMilliseconds(final Integer milliseconds)
    {
        mMilliseconds = milliseconds;
        return this;
    }

    public Integer getMilliseconds()
    {
        return mMilliseconds;
    }

    public HashSet<String> getIdentifier()
    {
        return null;
    }

    @Override
    public byte[] toByteArray()
    {
        int messageSize = 0;
        // Two bytes, so 1000 milliseconds is written as 03 E8.
        messageSize += (Short.SIZE/8);

        final ByteBuffer byteBuffer = ByteBuffer.allocate(messageSize);

        // shortValue keeps only the low 16 bits, so 70000 milliseconds is sent as 4464.
        byteBuffer.putShort(mMilliseconds.shortValue());

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
