/*
 * Encodes a command that carries a phone number as text. setInfoPhoneNumber must run before
 * toByteArray, which sizes a buffer, writes the character count and then the encoded characters,
 * and passes the payload to MessageUtility.prepareMessage with the route set on the message.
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
 * Sets the info phone number: a 2-byte big-endian character count followed by its "UCS-2" bytes.
 */
public class VocalystInfoNumberCommand extends Command {

    private static final long serialVersionUID = 1L;

    public final static String TAG                = VocalystInfoNumberCommand.class.getSimpleName();
    public final static CommandEnum MESSAGE_ID    = CommandEnum.VOCALYST_INFO_NUMBER;
    public final static MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    public final static int ASSOCIATED_SETTING_ID = 0xA14;
    public final static int ASSOCIATED_EVENT_ID   = 0xA16;

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    private String mInfoPhoneNumber;

    public VocalystInfoNumberCommand setInfoPhoneNumber(String infoPhoneNumber) {
        this.mInfoPhoneNumber = infoPhoneNumber;
        return this;
    }

    public String getInfoPhoneNumber() {
        return this.mInfoPhoneNumber;
    }

    public HashSet<String> getIdentifier() {
        return null;
    }

    public byte[] toByteArray() {
        // Two bytes hold the count, then two per character plus two more. For "123" that is 2 + 4
        // * 2 = 10 bytes. ByteBuffer.allocate zero-fills, so bytes the encoding does not use stay
        // 0x00.
        int length = (mInfoPhoneNumber.length() + 1) * 2 + 2;
        ByteBuffer buf = ByteBuffer.allocate(length);

        // The count is String.length, in characters rather than bytes, cut to 16 bits by the cast.
        buf.putShort((short) this.mInfoPhoneNumber.length());
        try {
            buf.put(this.mInfoPhoneNumber.getBytes("UCS-2"));
        } catch (UnsupportedEncodingException ex) {
            Log.e(TAG, "", ex);
        }

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
    }

}
