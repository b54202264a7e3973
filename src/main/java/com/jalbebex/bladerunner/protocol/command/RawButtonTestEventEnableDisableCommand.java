/*
 * Sends a single on/off flag as a one-byte payload. MessageUtility.booleanToByte converts the
 * flag, and MessageUtility.prepareMessage wraps it with the command id, type and inherited route.
 * The flag is set through the chaining setter before toByteArray is called.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class RawButtonTestEventEnableDisableCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String
        TAG = RawButtonTestEventEnableDisableCommand.class.getSimpleName();

    public static final CommandEnum
        MESSAGE_ID = CommandEnum.RAW_BUTTONTEST_EVENT_ENABLE_DISABLE;
    public static final MessageType
        MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    /**
     * Boxed, so it stays null until setRawButtonEventEnable is called.
     */
    private Boolean mRawButtonEventEnable;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public RawButtonTestEventEnableDisableCommand setRawButtonEventEnable(final Boolean rawButtonEventEnable)
    {
        mRawButtonEventEnable = rawButtonEventEnable;
        return this;
    }

    public Boolean getRawButtonEventEnable()
    {
        return mRawButtonEventEnable;
    }

    /**
     * No identifier set is provided; this returns null.
     */
    public HashSet<String> getIdentifier()
    {
        return null;
    }

    @Override
    public byte[] toByteArray()
    {
        int messageSize = 0;
        // The payload is exactly one byte, so the buffer has no spare room after the flag.
        messageSize += (Byte.SIZE/8);

        final ByteBuffer byteBuffer = ByteBuffer.allocate(messageSize);

        byteBuffer.put(MessageUtility.booleanToByte(mRawButtonEventEnable));

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
