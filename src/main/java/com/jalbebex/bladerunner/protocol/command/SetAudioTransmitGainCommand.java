/*
 * Builds the perform-command message that sets the audio transmit gain. The chained setter stores
 * the gain as an Integer. toByteArray narrows it to one byte and passes that single-byte payload
 * to MessageUtility.prepareMessage with the command id, type and inherited route.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetAudioTransmitGainCommand extends Command {
    //**********************************************************************************************
    // Class
    //**********************************************************************************************
    private static final long serialVersionUID = 1L;
    public static final String TAG = SetAudioTransmitGainCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_AUDIO_TRANSMIT_GAIN;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    //**********************************************************************************************
    // Instance
    //**********************************************************************************************
    private Integer mGain;

    @Override
    public int getBladerunnerMessageId () {
        return MESSAGE_ID.id;
    }

    public SetAudioTransmitGainCommand () {
    }

    /**
     * Returns this for chaining. No range check is made here, so any Integer is accepted and then
     * narrowed when the message is built.
     */
    public SetAudioTransmitGainCommand setGain (Integer gain) {
        this.mGain = gain;
        return this;
    }

    public Integer getGain () {
        return mGain;
    }

    /**
     * Returns null because this command keeps no identifier set.
     */
    public HashSet<String> getIdentifier () { return null; }

    @Override
    public byte[] toByteArray () {
        ByteBuffer byteBuffer = ByteBuffer.allocate(1);
        // byteValue keeps the low 8 bits, so a gain of 200 goes out as the byte -56 and 256 as 0.
        // A null gain throws NullPointerException.
        byteBuffer.put(mGain.byteValue());
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
