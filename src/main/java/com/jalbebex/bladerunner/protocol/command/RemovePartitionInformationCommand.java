/*
 * Encodes a partition id as a two-byte big-endian payload and wraps it with the command id, type
 * and inherited route through MessageUtility.prepareMessage. setPartitionid must run before
 * toByteArray, which unboxes the id.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class RemovePartitionInformationCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String
        TAG = RemovePartitionInformationCommand.class.getSimpleName();

    public static final CommandEnum
        MESSAGE_ID = CommandEnum.REMOVE_PARTITION_INFORMATION;
    public static final MessageType
        MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    /**
     * Boxed id; null until set.
     */
    private Integer mPartitionid;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public RemovePartitionInformationCommand setPartitionid(final Integer partitionid)
    {
        mPartitionid = partitionid;
        return this;
    }

    public Integer getPartitionid()
    {
        return mPartitionid;
    }

    public HashSet<String> getIdentifier()
    {
        return null;
    }

    @Override
    public byte[] toByteArray()
    {
        int messageSize = 0;
        // The payload is one short, so an id of 258 is written as bytes 01 02.
        messageSize += (Short.SIZE/8);

        final ByteBuffer byteBuffer = ByteBuffer.allocate(messageSize);

        // shortValue keeps the low 16 bits, so 65541 is sent as 5.
        byteBuffer.putShort(mPartitionid.shortValue());

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
