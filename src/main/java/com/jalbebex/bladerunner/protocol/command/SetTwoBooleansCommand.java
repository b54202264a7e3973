/*
 * Builds the two-boolean command. toByteArray turns the first value and then the second into one
 * byte each through MessageUtility.booleanToByte. It wraps that two-byte payload with the message
 * id, type and inherited route via MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetTwoBooleansCommand extends Command {

    private static final long serialVersionUID = 1L;

    public final static String TAG                = SetTwoBooleansCommand.class.getSimpleName();
    public final static CommandEnum MESSAGE_ID    = CommandEnum.SET_TWO_BOOLEANS;
    public final static MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    /**
     * The setting and event ids share one number; both are public constants for callers and are
     * not written into the payload.
     */
    public final static int ASSOCIATED_SETTING_ID = 0x60;
    public final static int ASSOCIATED_EVENT_ID   = 0x60;

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    private Boolean mFirstValue;

        public SetTwoBooleansCommand setFirstValue(Boolean firstValue) {
            this.mFirstValue = firstValue;
            return this;
        }

        public Boolean getFirstValue(){
            return this.mFirstValue;
        }

    private Boolean mSecondValue;

        public SetTwoBooleansCommand setSecondValue(Boolean secondValue) {
            this.mSecondValue = secondValue;
            return this;
        }

        public Boolean getSecondValue(){
            return this.mSecondValue;
        }

    /**
     * Returns null; unlike SetToneControlCommand, which fills a set in its constructor, this
     * command registers no identifier field names.
     */
    public HashSet<String> getIdentifier() {
        return null;
    }

    
    public byte[] toByteArray() {
        ByteBuffer buf = ByteBuffer.allocate(2);


        buf.put(MessageUtility.booleanToByte(this.mFirstValue));
        buf.put(MessageUtility.booleanToByte(this.mSecondValue));

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
    }

}
