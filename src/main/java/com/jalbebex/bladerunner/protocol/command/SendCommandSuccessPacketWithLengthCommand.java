/*
 * Serializes a requested packet length into a two-byte big-endian payload. It hands the payload,
 * with the command id, type and inherited route, to MessageUtility.prepareMessage. setPacketLength
 * returns this for chaining and must precede toByteArray, because the boxed length is unboxed
 * there.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SendCommandSuccessPacketWithLengthCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String
        TAG = SendCommandSuccessPacketWithLengthCommand.class.getSimpleName();

    public static final CommandEnum
        MESSAGE_ID = CommandEnum.SEND_COMMAND_SUCCESS_PACKET_WITH_LENGTH;
    public static final MessageType
        MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    /**
     * Boxed, so it is null until setPacketLength runs.
     */
    private Integer mPacketLength;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public SendCommandSuccessPacketWithLengthCommand setPacketLength(final Integer packetLength)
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
        messageSize += (Short.SIZE/8);

        final ByteBuffer byteBuffer = ByteBuffer.allocate(messageSize);

        // shortValue truncates to 16 bits, so a length of 300 is written as 01 2C and 65536 as 00
        // 00.
        byteBuffer.putShort(mPacketLength.shortValue());

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
