/*
 * Encodes a system tone volume as a one-byte payload and wraps it into a protocol message.
 * setVolume stores the value and returns this for chaining. toByteArray must come after it, since
 * a null volume throws when the byte is taken.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 *Write system tone volume.
 */
public class SetSystemToneVolumeCommand extends Command {

    private static final long serialVersionUID = 1L;

    public static final String TAG = SetSystemToneVolumeCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_SYSTEM_TONE_VOLUME;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Integer mVolume;

    @Override
    public int getBladerunnerMessageId() {

        // Returns the id of SET_SYSTEM_TONE_VOLUME, matching the one passed to prepareMessage.
        return MESSAGE_ID.id;
    }

    /**
     * *Sets Volume
     *
     * @param volume the volume to set
     */
    public SetSystemToneVolumeCommand setVolume(final Integer volume) {
        mVolume = volume;

        return this;
    }

    /**
     * *Gets Volume
     *
     * @return the volume
     */
    public Integer getVolume() {
        return mVolume;
    }

    public HashSet<String> getIdentifier() {

        // Returns null, because this command tracks no identifier fields.
        return null;
    }

    @Override
    public byte[] toByteArray() {
        int length = 0;

        length += 1;                                                            //Volume

        final ByteBuffer b = ByteBuffer.allocate(length);

        // Only the low eight bits are sent, so 15 goes out as 0x0F and 256 goes out as 0x00.
        b.put(mVolume.byteValue());                                             //Volume

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, b.array(), mRoute);
    }
}
