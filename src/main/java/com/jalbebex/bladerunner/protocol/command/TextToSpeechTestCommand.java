/*
 * Builds the text-to-speech test command. toByteArray writes the text's character count as a
 * big-endian short, followed by the text in the "UCS-2" encoding. It then wraps that payload
 * through MessageUtility.prepareMessage with the message id, type and inherited route.
 */
package com.jalbebex.bladerunner.protocol.command;

import android.util.Log;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashSet;

public class TextToSpeechTestCommand extends Command {

    private static final long serialVersionUID = 1L;

    public final static String TAG                = TextToSpeechTestCommand.class.getSimpleName();
    public final static CommandEnum MESSAGE_ID    = CommandEnum.TEXT_TO_SPEECH_TEST;
    public final static MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    private String mText;

        public TextToSpeechTestCommand setText(String text) {
            this.mText = text;
            return this;
        }

        public String getText(){
            return this.mText;
        }

    public HashSet<String> getIdentifier() {
        return null;
    }

    
    public byte[] toByteArray() {
        int length = 0;
        // For "hi" this is (2 + 1) * 2 + 2 = 8 bytes: the count 00 02, then the encoded text, with
        // any unwritten bytes sent as zeros. mText must be non-null.
        length += (mText.length() + 1) * 2 + 2;
        ByteBuffer buf = ByteBuffer.allocate(length);

        buf.putShort((short) this.mText.length());
        try {
            // On an unsupported encoding the exception is only logged, so the message goes out as
            // the count followed by zero bytes.
            buf.put(this.mText.getBytes("UCS-2"));
        } catch (UnsupportedEncodingException ex) {
            Log.e(TAG, "", ex);
        }

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
    }

}
