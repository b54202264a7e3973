/*
 * Decodes the device's reply to a power-level command into mPowerLevel. The two-argument
 * constructor parses right away. The no-argument one uses id -1 and leaves the level null until
 * setPowerLevel is called.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 *Configures the transmit power of the device.
 */
public class SetPowerLevelResult extends CommandResult {

    public static final String TAG = SetPowerLevelCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_POWER_LEVEL;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Integer mPowerLevel;

    public SetPowerLevelResult(final int id, final byte[] data) {
        super(id);
        parse(data);
    }

    public SetPowerLevelResult() {
        super(-1);
    }

    /**
     * *Sets Power Level
     *
     * @param powerLevel the powerLevel to set
     */
    public SetPowerLevelResult setPowerLevel(final Integer powerLevel) {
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

    @Override
    public int getBladerunnerMessageId() {

        return MESSAGE_ID.id;
    }

    @Override
    public void parse(final byte[] data) {
        // skip message header
        int offset = 8;
        // Copies everything after the 8-byte header. Data shorter than 8 bytes makes copyOfRange
        // throw, and exactly 8 bytes leaves nothing for the read below.
        final ByteBuffer b = ByteBuffer.wrap(Arrays.copyOfRange(data, offset, data.length));

        // The byte is signed, so 0x02 reads as 2 but 0xFF reads as -1.
        mPowerLevel = (int) b.get();                                            //PowerLevel
    }
}
