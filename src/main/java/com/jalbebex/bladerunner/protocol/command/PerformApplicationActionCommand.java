/*
 * Builds the payload for an application action: three big-endian shorts (application id, action,
 * data count) followed by one byte per operating-data element. toByteArray wraps it through
 * MessageUtility.prepareMessage with the command id, type and inherited route. The setters return
 * this so calls can be chained. All three fields must be set before toByteArray, which
 * dereferences each of them.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class PerformApplicationActionCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String
        TAG = PerformApplicationActionCommand.class.getSimpleName();

    public static final CommandEnum
        MESSAGE_ID = CommandEnum.PERFORM_APPLICATION_ACTION;
    public static final MessageType
        MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Integer mApplicationID;
    private Integer mAction;
    /**
     * Each element is sent as a single byte, so only its low eight bits survive.
     */
    private int[] mOperatingData;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public PerformApplicationActionCommand setApplicationID(final Integer applicationID)
    {
        mApplicationID = applicationID;
        return this;
    }

    public Integer getApplicationID()
    {
        return mApplicationID;
    }

    public PerformApplicationActionCommand setAction(final Integer action)
    {
        mAction = action;
        return this;
    }

    public Integer getAction()
    {
        return mAction;
    }

    public PerformApplicationActionCommand setOperatingData(final int[] operatingData)
    {
        mOperatingData = operatingData;
        return this;
    }

    public int[] getOperatingData()
    {
        return mOperatingData;
    }

    public HashSet<String> getIdentifier()
    {
        return null;
    }

    @Override
    public byte[] toByteArray()
    {
        int messageSize = 0;
        // application id, action and data length shorts, then one byte per data element
        messageSize += (Short.SIZE/8)*3 + ((Byte.SIZE/8) * mOperatingData.length);

        final ByteBuffer byteBuffer = ByteBuffer.allocate(messageSize);

        // shortValue keeps the low 16 bits, so an id of 70000 is written as 4464.
        byteBuffer.putShort(mApplicationID.shortValue());
        byteBuffer.putShort(mAction.shortValue());
        byteBuffer.putShort((short)mOperatingData.length);
        // The cast truncates each value, so 300 becomes 44 and -1 becomes 0xFF; with data {1, 300}
        // the buffer is 6 + 2 = 8 bytes.
        for(int byteValue: mOperatingData)
            byteBuffer.put((byte) byteValue);

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
