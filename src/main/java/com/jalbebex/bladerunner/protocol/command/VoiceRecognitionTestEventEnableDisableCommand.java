/*
 * Builds a command with a one-byte payload that turns the device's voice recognition test events
 * on or off. The flag is set through the chained setter and is read only when toByteArray runs.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class VoiceRecognitionTestEventEnableDisableCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String
        TAG = VoiceRecognitionTestEventEnableDisableCommand.class.getSimpleName();

    public static final CommandEnum
        MESSAGE_ID = CommandEnum.VOICE_RECOGNITION_TEST_EVENT_ENABLE_DISABLE;
    public static final MessageType
        MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Boolean mVoiceRecogntionEventEnable;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public VoiceRecognitionTestEventEnableDisableCommand setVoiceRecogntionEventEnable(final Boolean voiceRecogntionEventEnable)
    {
        mVoiceRecogntionEventEnable = voiceRecogntionEventEnable;
        return this;
    }

    public Boolean getVoiceRecogntionEventEnable()
    {
        return mVoiceRecogntionEventEnable;
    }

    public HashSet<String> getIdentifier()
    {
        return null;
    }

    @Override
    public byte[] toByteArray()
    {
        // Byte.SIZE/8 is 1, so the whole message is 9 bytes with a length field of 3. A null or
        // false flag is written as 0x00, and only Boolean.TRUE is written as 0x01.
        final ByteBuffer byteBuffer = ByteBuffer.allocate(Byte.SIZE/8);
        byteBuffer.put(MessageUtility.booleanToByte(mVoiceRecogntionEventEnable));
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
