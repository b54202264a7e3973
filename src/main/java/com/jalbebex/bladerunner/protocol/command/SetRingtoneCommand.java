/*
 * Encodes a ringtone choice for one interface as a two-byte payload and wraps it into a protocol
 * message. The constructor records "mInterfaceType" in mIdentifiers, which the private
 * getIdentifier returns. The setters fill the two values, and toByteArray writes the interface
 * type and then the ring tone before calling MessageUtility.prepareMessage with the command id,
 * the perform-command type and the inherited route.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 *Write ringtone
 */
public class SetRingtoneCommand extends Command {

    private static final long serialVersionUID = 1L;

    public static final String TAG = SetRingtoneCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_RINGTONE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    public static final int ASSOCIATED_SETTING_ID = 0xf02;
    public static final int ASSOCIATED_EVENT_ID = 0xf02;

    private Integer mInterfaceType;
    private Integer mRingTone;

    /**
     * Holds the field names added by the constructor; it lists only the interface type, not the
     * ring tone.
     */
    private HashSet<String> mIdentifiers = new HashSet<>();

    @Override
    public int getBladerunnerMessageId() {

        return MESSAGE_ID.id;
    }

    /**
     * Class constructor
     */
    public SetRingtoneCommand() {
        mIdentifiers.add("mInterfaceType");
    }

    /**
     * *Sets Interface Type
     *
     * @param interfaceType the interfaceType to set
     */
    public SetRingtoneCommand setInterfaceType(final Integer interfaceType) {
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
     * *Sets Ring Tone
     *
     * @param ringTone the ringTone to set
     */
    public SetRingtoneCommand setRingTone(final Integer ringTone) {
        mRingTone = ringTone;

        return this;
    }

    /**
     * *Gets Ring Tone
     *
     * @return the ringTone
     */
    public Integer getRingTone() {
        return mRingTone;
    }

    private HashSet<String> getIdentifier() {

        return mIdentifiers;
    }

    @Override
    public byte[] toByteArray() {
        int length = 0;

        // One byte per field gives a fixed two-byte payload.
        length += 1;                                                            //InterfaceType
        length += 1;                                                            //RingTone

        final ByteBuffer b = ByteBuffer.allocate(length);

        // The interface type is written before the ring tone, and both are cut to their low eight
        // bits, so interface 1 and tone 3 give the payload 01 03. Leaving either field null throws
        // here.
        b.put(mInterfaceType.byteValue());                                      //InterfaceType
        b.put(mRingTone.byteValue());                                           //RingTone

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, b.array(), mRoute);
    }
}
