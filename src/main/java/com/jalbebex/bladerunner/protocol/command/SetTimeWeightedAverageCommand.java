/*
 * Encodes a time weighted average threshold as a one-byte payload and wraps it into a protocol
 * message. The nested Twa enum holds the codes 0 to 2, but setTwa takes a plain Integer, so
 * callers pass getValue(). toByteArray writes that number and hands the buffer to
 * MessageUtility.prepareMessage with the command id, the perform-command type and the inherited
 * route.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 *Sets the audio level Time Weighted Average (TWA) threshold of the device. Values: 0 off, 1 Twa 85dB, 2 Twa 80dB
 */
public class SetTimeWeightedAverageCommand extends Command {

    private static final long serialVersionUID = 1L;

    public static final String TAG = SetTimeWeightedAverageCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_TIME_WEIGHTED_AVERAGE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    public static final int ASSOCIATED_SETTING_ID = 0xf0e;
    public static final int ASSOCIATED_EVENT_ID = 0xf0e;

    private Integer mTwa;

    @Override
    public int getBladerunnerMessageId() {

        return MESSAGE_ID.id;
    }

    //////////////
    // Struct Enums
    //////////////

    /**
     * *Twa
     */
    public enum Twa {

        /**
         * Only these numeric codes reach the device; for example, Twa80dB.getValue() is 2 and is
         * sent as the byte 0x02.
         */
        TwaOff(0),
        Twa85dB(1),
        Twa80dB(2);

        int value;

        Twa(final int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * *Sets Twa
     *
     * @param twa the twa to set
     */
    public SetTimeWeightedAverageCommand setTwa(final Integer twa) {
        mTwa = twa;

        return this;
    }

    /**
     * *Gets Twa
     *
     * @return the twa
     */
    public Integer getTwa() {
        return mTwa;
    }

    public HashSet<String> getIdentifier() {

        // Returns null, because no identifier fields are tracked.
        return null;
    }

    @Override
    public byte[] toByteArray() {
        int length = 0;

        length += 1;                                                            //Twa

        final ByteBuffer b = ByteBuffer.allocate(length);

        // byteValue keeps the low eight bits, so code 1 (Twa85dB) goes out as 0x01. A null mTwa
        // throws here.
        b.put(mTwa.byteValue());                                                //Twa

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, b.array(), mRoute);
    }
}
