/*
 * Encodes a password change as a length-prefixed string payload and wraps it into a protocol
 * message. setPassword stores the text. toByteArray must run after it, since it reads the string's
 * length and bytes to fill the buffer before calling MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import android.util.Log;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 *Write password
 */
public class SetPasswordCommand extends Command {

    private static final long serialVersionUID = 1L;

    public static final String TAG = SetPasswordCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_PASSWORD;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    public static final int ASSOCIATED_SETTING_ID = 0xf16;

    private String mPassword;

    @Override
    public int getBladerunnerMessageId() {

        return MESSAGE_ID.id;
    }

    /**
     * *Sets Password
     *
     * @param password the password to set
     */
    public SetPasswordCommand setPassword(final String password) {
        mPassword = password;

        return this;
    }

    /**
     * *Gets Password
     *
     * @return the password
     */
    public String getPassword() {
        return mPassword;
    }

    public HashSet<String> getIdentifier() {

        return null;
    }

    @Override
    public byte[] toByteArray() {
        int length = 0;

        length += 2;                                                            //Password
        // Reserves two bytes per character plus two more. For "abc" the buffer is 2 + (3 + 1) * 2
        // = 10 bytes, and any bytes not written stay zero because allocate zero-fills. A null
        // password throws here.
        length += (mPassword.length() + 1) * 2;

        final ByteBuffer b = ByteBuffer.allocate(length);

        // The prefix holds the character count, not the byte count, as a big-endian short.
        b.putShort((short) mPassword.length());                                 //Password
        try {
            b.put(mPassword.getBytes("UCS-2"));
        } catch (final UnsupportedEncodingException e) {
            // On an encoding failure the error is logged and the message is still built, with only
            // the two-byte prefix written.
            Log.e(TAG, "", e);
        }

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, b.array(), mRoute);
    }
}
