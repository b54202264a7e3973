/*
 * Serializes a dialled-digit string into a command payload: a big-endian two-byte character count,
 * then the digits encoded as two-byte units. The payload goes with the command id, type and
 * inherited route to MessageUtility.prepareMessage. setDigits must be called before toByteArray.
 */
package com.jalbebex.bladerunner.protocol.command;

import android.util.Log;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashSet;

public class MakeCallCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String
        TAG = MakeCallCommand.class.getSimpleName();

    public static final CommandEnum
        MESSAGE_ID = CommandEnum.MAKE_CALL;
    public static final MessageType
        MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private String mDigits;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public MakeCallCommand setDigits(final String digits)
    {
        mDigits = digits;
        return this;
    }

    public String getDigits()
    {
        return mDigits;
    }

    public HashSet<String> getIdentifier()
    {
        return null;
    }

    @Override
    public byte[] toByteArray()
    {
        int messageSize = 0;
        // Two bytes for the count plus two per character and one extra unit; for "123" that is 2 +
        // 8 = 10 bytes.
        messageSize += Short.SIZE/8 + ((mDigits.length()+1)*2);

        final ByteBuffer byteBuffer = ByteBuffer.allocate(messageSize);

        byteBuffer.putShort((short) mDigits.length());

        // If the encoding is unavailable, the exception is only logged and the bytes after the
        // count stay zero.
        try {
            byteBuffer.put(mDigits.getBytes("UCS-2"));
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "", e);
        }

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
