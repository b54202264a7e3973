/*
 * Encodes a ringtone volume for one interface as a two-byte payload and wraps it into a protocol
 * message. The constructor puts "mInterfaceType" into mIdentifiers, which the private
 * getIdentifier hands back. The chained setters store the interface and the volume, and
 * toByteArray emits them in that order before passing the buffer to MessageUtility.prepareMessage
 * with the command id, the perform-command type and the inherited route.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 *Write ringtone volume
 */
public class SetRingtoneVolumeCommand extends Command {

    private static final long serialVersionUID = 1L;

    public static final String TAG = SetRingtoneVolumeCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_RINGTONE_VOLUME;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    public static final int ASSOCIATED_SETTING_ID = 0xf06;
    public static final int ASSOCIATED_EVENT_ID = 0xf06;

    private Integer mInterfaceType;
    private Integer mVolume;

    /**
     * Filled once by the constructor with the single name "mInterfaceType"; the volume field is
     * not listed.
     */
    private HashSet<String> mIdentifiers = new HashSet<>();

    @Override
    public int getBladerunnerMessageId() {

        return MESSAGE_ID.id;
    }

    /**
     * Class constructor
     */
    public SetRingtoneVolumeCommand() {
        mIdentifiers.add("mInterfaceType");
    }

    /**
     * *Sets Interface Type
     *
     * @param interfaceType the interfaceType to set
     */
    public SetRingtoneVolumeCommand setInterfaceType(final Integer interfaceType) {
        mInterfaceType = interfaceType;

        return this;
    }

    /**
     * *Gets Interface Type
     *
     * @return the interfaceType
     */
    public Integer getInterfaceType() {
        return mInterfaceType;
    }

    /**
     * *Sets Volume
     *
     * @param volume the volume to set
     */
    public SetRingtoneVolumeCommand setVolume(final Integer volume) {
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

    private HashSet<String> getIdentifier() {

        return mIdentifiers;
    }

    @Override
    public byte[] toByteArray() {
        int length = 0;

        // Each field takes one byte, so the payload length is fixed at two.
        length += 1;                                                            //InterfaceType
        length += 1;                                                            //Volume

        final ByteBuffer b = ByteBuffer.allocate(length);

        // The interface byte must precede the volume byte, and each keeps only its low eight bits,
        // so interface 0 with volume 10 yields 00 0A. A null in either field throws at byteValue.
        b.put(mInterfaceType.byteValue());                                      //InterfaceType
        b.put(mVolume.byteValue());                                             //Volume

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, b.array(), mRoute);
    }
}
