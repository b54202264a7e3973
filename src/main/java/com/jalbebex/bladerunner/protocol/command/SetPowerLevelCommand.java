/*
 * Encodes a transmit power level as a single-byte payload and wraps it into a protocol message.
 * The nested PowerLevel enum lists the codes, but setPowerLevel takes a plain Integer, so callers
 * pass getValue(). toByteArray writes that number and hands the buffer to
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
 *Configures the transmit power of the device.
 */
public class SetPowerLevelCommand extends Command {

    private static final long serialVersionUID = 1L;

    public static final String TAG = SetPowerLevelCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_POWER_LEVEL;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Integer mPowerLevel;

    @Override
    public int getBladerunnerMessageId() {

        return MESSAGE_ID.id;
    }

    //////////////
    // Struct Enums
    //////////////

    /**
     * *PowerLevel
     */
    public enum PowerLevel {

        /**
         * Only the codes 0 to 2 go on the wire; the constant names are not sent.
         */
        powerLevelFixedLow(0),
        powerLevelAdaptiveMedium(1),
        powerLevelAdaptiveHigh(2);

        int value;

        PowerLevel(final int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * *Sets Power Level
     *
     * @param powerLevel the powerLevel to set
     */
    public SetPowerLevelCommand setPowerLevel(final Integer powerLevel) {
        mPowerLevel = powerLevel;

        return this;
    }

    /**
     * *Gets Power Level
     *
     * @return the powerLevel
     */
    public Integer getPowerLevel() {
        return mPowerLevel;
    }

    public HashSet<String> getIdentifier() {

        // Returns null, because no identifier fields are tracked.
        return null;
    }

    @Override
    public byte[] toByteArray() {
        int length = 0;

        length += 1;                                                            //PowerLevel

        final ByteBuffer b = ByteBuffer.allocate(length);

        // byteValue keeps only the low eight bits, so 2 (powerLevelAdaptiveHigh) becomes 0x02, and
        // 258 would also become 0x02. A null level throws here.
        b.put(mPowerLevel.byteValue());                                         //PowerLevel

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, b.array(), mRoute);
    }
}
