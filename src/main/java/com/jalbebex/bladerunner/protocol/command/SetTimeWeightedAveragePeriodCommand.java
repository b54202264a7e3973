package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 *Sets the audio level Time Weighted Average (TWA) period of the device. Values: 0 off, 1 Twa period 2hours, 2 Twa period 4hours, 3 Twa period 6hours, 4 Twa period 8hours
 */
public class SetTimeWeightedAveragePeriodCommand extends Command {

    private static final long serialVersionUID = 1L;

    public static final String TAG = SetTimeWeightedAveragePeriodCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_TIME_WEIGHTED_AVERAGE_PERIOD;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    public static final int ASSOCIATED_SETTING_ID = 0xf10;
    public static final int ASSOCIATED_EVENT_ID = 0xf10;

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
         * These numbers are what goes on the wire: 0 off, then 1 to 4 for periods of 2, 4, 6 and 8
         * hours, each step adding two hours.
         */
        TwaPeriodOff(0),
        TwaPeriod2hours(1),
        TwaPeriod4hours(2),
        TwaPeriod6hours(3),
        TwaPeriod8hours(4);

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
    public SetTimeWeightedAveragePeriodCommand setTwa(final Integer twa) {
        // Takes a raw Integer, not a Twa, so nothing stops an out-of-range value such as 5 being
        // sent.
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

    /**
     * Returns null rather than an empty set, so callers must check.
     */
    public HashSet<String> getIdentifier() {

        return null;
    }

    @Override
    public byte[] toByteArray() {
        int length = 0;

        length += 1;                                                            //Twa

        final ByteBuffer b = ByteBuffer.allocate(length);

        // byteValue keeps the low 8 bits, so 260 is sent as 4; a null value throws
        // NullPointerException.
        b.put(mTwa.byteValue());                                                //Twa

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, b.array(), mRoute);
    }
}
