/*
 * Builds the command carrying one phone number string. toByteArray writes the number's character
 * count as a big-endian short, followed by its "UCS-2" bytes. It then wraps the payload with the
 * message id, type and inherited route through MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import android.util.Log;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetVocalystPhoneNumberCommand extends Command {

    private static final long serialVersionUID = 1L;

    public final static String TAG                = SetVocalystPhoneNumberCommand.class.getSimpleName();
    public final static CommandEnum MESSAGE_ID    = CommandEnum.SET_VOCALYST_PHONE_NUMBER;
    public final static MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    /**
     * Setting and event ids differ here (0xA10 and 0xA12); neither is written into the payload.
     */
    public final static int ASSOCIATED_SETTING_ID = 0xA10;
    public final static int ASSOCIATED_EVENT_ID   = 0xA12;

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    private String mVocalystPhoneNumber;

        public SetVocalystPhoneNumberCommand setVocalystPhoneNumber(String vocalystPhoneNumber) {
            this.mVocalystPhoneNumber = vocalystPhoneNumber;
            return this;
        }

        public String getVocalystPhoneNumber(){
            return this.mVocalystPhoneNumber;
        }

    public HashSet<String> getIdentifier() {
        return null;
    }

    
    public byte[] toByteArray() {
        int length = 0;
        // A 10-character number gets (10 + 1) * 2 + 2 = 24 bytes; mVocalystPhoneNumber must be
        // non-null, since its length is read here.
        length += (mVocalystPhoneNumber.length() + 1) * 2 + 2;
        ByteBuffer buf = ByteBuffer.allocate(length);

        buf.putShort((short) this.mVocalystPhoneNumber.length());
        try {
            buf.put(this.mVocalystPhoneNumber.getBytes("UCS-2"));
        } catch (UnsupportedEncodingException ex) {
            // Only the log records the failure; the message still goes out as the count followed
            // by zero bytes, since array() returns the full buffer.
            Log.e(TAG, "", ex);
        }

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
    }

}
