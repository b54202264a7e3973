/*
 * Decodes the reply to a system tone volume command into mVolume. Constructing with an id and data
 * parses immediately. The no-argument constructor sets id -1 and leaves the volume null until
 * setVolume is called.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 *Write system tone volume.
 */
public class SetSystemToneVolumeResult extends CommandResult {

    public static final String TAG = SetSystemToneVolumeCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_SYSTEM_TONE_VOLUME;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Integer mVolume;

    public SetSystemToneVolumeResult(final int id, final byte[] data) {
        super(id);
        parse(data);
    }

    public SetSystemToneVolumeResult() {
        super(-1);
    }

    /**
     * *Sets Volume
     *
     * @param volume the volume to set
     */
    public SetSystemToneVolumeResult setVolume(final Integer volume) {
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

    @Override
    public int getBladerunnerMessageId() {

        return MESSAGE_ID.id;
    }

    @Override
    public void parse(final byte[] data) {
        // skip message header
        int offset = 8;
        // Everything after the 8-byte header is copied; with fewer than 9 bytes either the copy or
        // the read below throws.
        final ByteBuffer b = ByteBuffer.wrap(Arrays.copyOfRange(data, offset, data.length));

        // The signed byte widens with sign extension, so 0x0F gives 15 and 0x80 gives -128.
        mVolume = (int) b.get();                                                //Volume
    }
}
