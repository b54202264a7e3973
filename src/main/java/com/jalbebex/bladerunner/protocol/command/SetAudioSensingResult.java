/*
 * Decodes the reply to the audio-sensing command into a single flag. The two-argument constructor
 * gives the internal id to CommandResult and then parses the raw message at once, reading the
 * first payload byte through MessageUtility.byteToBoolean. The no-argument constructor uses -1 as
 * the id and leaves the flag null until setAudioSensing is called.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SetAudioSensingResult extends CommandResult {
    //**********************************************************************************************
    // Class
    //**********************************************************************************************
    public static final String TAG = SetAudioSensingCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_AUDIO_SENSING;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    //**********************************************************************************************
    // Instance
    //**********************************************************************************************
    private Boolean mAudioSensing;

    /**
     * Because parse runs inside the constructor, a bad message makes construction fail. An array
     * shorter than 8 bytes makes copyOfRange throw, and one of exactly 8 bytes leaves an empty
     * buffer, so get() throws BufferUnderflowException.
     */
    public SetAudioSensingResult (int internalId, byte[] message) {
        super (internalId);
        parse (message);
    }

    public SetAudioSensingResult () {
        // A result built this way is not tied to any message, and -1 is the internal id it
        // reports.
        super (-1);
    }

    public SetAudioSensingResult setAudioSensing (Boolean audioSensing) {
        this.mAudioSensing = audioSensing;
        return this;
    }

    public Boolean getAudioSensing () {
        return mAudioSensing;
    }

    @Override
    public int getBladerunnerMessageId () {
        return MESSAGE_ID.id;
    }

    @Override
    public void parse (byte [] message) {
        // Payload starts after the 8-byte message header
        ByteBuffer byteBuffer = ByteBuffer.wrap (Arrays.copyOfRange (message, 8,  message.length));
        // Only the first payload byte is read, and any bytes after it are ignored.
        setAudioSensing (MessageUtility.byteToBoolean(byteBuffer.get()));
    }
}
