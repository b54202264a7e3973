/*
 * Serializes a single requested packet length as a two-byte big-endian payload, then frames it
 * with the command id, type and inherited route through MessageUtility.prepareMessage. The length
 * must be set with the chaining setter before toByteArray, which unboxes it.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SendCommandExceptionPacketWithLengthCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String
        TAG = SendCommandExceptionPacketWithLengthCommand.class.getSimpleName();

    public static final CommandEnum
        MESSAGE_ID = CommandEnum.SEND_COMMAND_EXCEPTION_PACKET_WITH_LENGTH;
    public static final MessageType
        MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Integer mPacketLength;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public SendCommandExceptionPacketWithLengthCommand setPacketLength(final Integer packetLength)
    {
        mPacketLength = packetLength;
        return this;
    }

    public Integer getPacketLength()
    {
        return mPacketLength;
    }

    public HashSet<String> getIdentifier()
    {
        return null;
    }

    @Override
    public byte[] toByteArray()
    {
        int messageSize = 0;
        // Only two bytes are reserved, so the buffer holds the length and nothing else.
        messageSize += (Short.SIZE/8);

        final ByteBuffer byteBuffer = ByteBuffer.allocate(messageSize);

        // Lengths above 65535 lose their high bits: 70000 is sent as 4464, bytes 11 70.
        byteBuffer.putShort(mPacketLength.shortValue());

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
