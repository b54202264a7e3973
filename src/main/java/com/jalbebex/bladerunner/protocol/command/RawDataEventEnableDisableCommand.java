/*
 * Serializes a request to turn raw-data events on or off. The boxed flag becomes one byte through
 * MessageUtility.booleanToByte, and prepareMessage adds the command id, type and inherited route.
 * The class has a setter but no getter for the flag.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class RawDataEventEnableDisableCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String
        TAG = RawDataEventEnableDisableCommand.class.getSimpleName();

    public static final CommandEnum
        MESSAGE_ID = CommandEnum.RAW_DATA_EVENT_ENABLE_DISABLE;
    public static final MessageType
        MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    /**
     * Boxed, so it is null until setRawDataEventEnable runs; set it before toByteArray.
     */
    private Boolean mRawDataEventEnable;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public RawDataEventEnableDisableCommand setRawDataEventEnable(final Boolean rawDataEventEnable)
    {
        mRawDataEventEnable = rawDataEventEnable;
        return this;
    }

    /**
     * Returns null; no identifier set is attached to this command.
     */
    public HashSet<String> getIdentifier()
    {
        return null;
    }

    @Override
    public byte[] toByteArray()
    {
        int messageSize = 0;
        messageSize += (Byte.SIZE/8);

        // The payload is the one-byte flag that the result reads back.
        final ByteBuffer byteBuffer = ByteBuffer.allocate(messageSize);
        byteBuffer.put(MessageUtility.booleanToByte(mRawDataEventEnable));

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
