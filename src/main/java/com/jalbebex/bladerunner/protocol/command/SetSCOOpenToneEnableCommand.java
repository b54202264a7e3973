/*
 * Encodes the SCO open tone flag as a one-byte payload and wraps it into a protocol message.
 * setEnabled stores the flag and returns this for chaining. toByteArray converts the flag through
 * MessageUtility.booleanToByte and passes the buffer to MessageUtility.prepareMessage with the
 * command id, the perform-command type and the inherited route.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * Write SCO open tone enabled.
 */
public class SetSCOOpenToneEnableCommand extends Command {

    private static final long serialVersionUID = 1L;

    public static final String TAG = SetSCOOpenToneEnableCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_SCO_OPEN_TONE_ENABLE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    public static final int ASSOCIATED_SETTING_ID = 0x408;
    public static final int ASSOCIATED_EVENT_ID = 0x408;

    private Boolean mEnabled;

    @Override
    public int getBladerunnerMessageId() {

        // Returns the numeric id of SET_SCO_OPEN_TONE_ENABLE; the same constant goes to
        // prepareMessage, so both agree.
        return MESSAGE_ID.id;
    }

    /**
     * *Sets Enabled
     *
     * @param enabled the enabled to set
     */
    public SetSCOOpenToneEnableCommand setEnabled(final Boolean enabled) {
        mEnabled = enabled;

        return this;
    }

    /**
     * *Gets Enabled
     *
     * @return the enabled
     */
    public Boolean getEnabled() {
        return mEnabled;
    }

    public HashSet<String> getIdentifier() {

        // Returns null, because there are no identifier fields.
        return null;
    }

    @Override
    public byte[] toByteArray() {
        int length = 0;

        // There is a single flag byte, so the payload length is fixed at one.
        length += 1;                                                            //Enabled

        final ByteBuffer b = ByteBuffer.allocate(length);

        b.put(MessageUtility.booleanToByte(mEnabled));                          //Enabled

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, b.array(), mRoute);
    }
}
