/*
 * Builds the two-string command. Each string, first value then second, is written as a two-byte
 * character count followed by its bytes in the "UCS-2" encoding. The result is wrapped through
 * MessageUtility.prepareMessage with the message id, type and inherited route. Both strings must
 * be non-null, since their lengths are read first.
 */
package com.jalbebex.bladerunner.protocol.command;

import android.util.Log;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetTwoStringsCommand extends Command {

    private static final long serialVersionUID = 1L;

    public final static String TAG                = SetTwoStringsCommand.class.getSimpleName();
    public final static CommandEnum MESSAGE_ID    = CommandEnum.SET_TWO_STRINGS;
    public final static MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    public final static int ASSOCIATED_SETTING_ID = 0x61;
    public final static int ASSOCIATED_EVENT_ID   = 0x61;

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    private String mFirstValue;

        public SetTwoStringsCommand setFirstValue(String firstValue) {
            this.mFirstValue = firstValue;
            return this;
        }

        public String getFirstValue(){
            return this.mFirstValue;
        }

    private String mSecondValue;

        public SetTwoStringsCommand setSecondValue(String secondValue) {
            this.mSecondValue = secondValue;
            return this;
        }

        public String getSecondValue(){
            return this.mSecondValue;
        }

    public HashSet<String> getIdentifier() {
        return null;
    }

    
    public byte[] toByteArray() {
        int length = 0;
        // Reserves 2 bytes for the count plus 2 per character and one spare character; for "ab"
        // that is (2 + 1) * 2 + 2 = 8 bytes.
        length += (mFirstValue.length() + 1) * 2 + 2;
        length += (mSecondValue.length() + 1) * 2 + 2;
        ByteBuffer buf = ByteBuffer.allocate(length);

        // The prefix counts characters, not bytes; the short cast wraps for strings longer than
        // 32767 characters.
        buf.putShort((short) this.mFirstValue.length());
        try {
            buf.put(this.mFirstValue.getBytes("UCS-2"));
        } catch (UnsupportedEncodingException ex) {
            // The error is only logged and the bytes are skipped, so the next count follows
            // directly; array() returns the whole allocation, so unwritten space goes out as
            // trailing zeros.
            Log.e(TAG, "", ex);
        }

        buf.putShort((short) this.mSecondValue.length());
        try {
            buf.put(this.mSecondValue.getBytes("UCS-2"));
        } catch (UnsupportedEncodingException ex) {
            Log.e(TAG, "", ex);
        }

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
    }

}
