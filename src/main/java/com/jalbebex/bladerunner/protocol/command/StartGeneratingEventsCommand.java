/*
 * Builds the command that starts generated events. The count, delay and data length, set through
 * chained setters, become a 12-byte payload of three 4-byte integers.
 * MessageUtility.prepareMessage wraps that payload with the message id, type and inherited route.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class StartGeneratingEventsCommand extends Command {

    private static final long serialVersionUID = 1L;

    public final static String TAG                = StartGeneratingEventsCommand.class.getSimpleName();
    public final static CommandEnum MESSAGE_ID    = CommandEnum.START_GENERATING_EVENTS;
    public final static MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    private Integer mCount;

        public StartGeneratingEventsCommand setCount(Integer count) {
            this.mCount = count;
            return this;
        }

        public Integer getCount(){
            return this.mCount;
        }

    private Integer mDelay;

        public StartGeneratingEventsCommand setDelay(Integer delay) {
            this.mDelay = delay;
            return this;
        }

        public Integer getDelay(){
            return this.mDelay;
        }

    private Integer mDataLength;

        public StartGeneratingEventsCommand setDataLength(Integer dataLength) {
            this.mDataLength = dataLength;
            return this;
        }

        public Integer getDataLength(){
            return this.mDataLength;
        }

    public HashSet<String> getIdentifier() {
        return null;
    }

    
    public byte[] toByteArray() {
        // ByteBuffer writes big-endian by default, so count 5, delay 100 and data length 16 become
        // 00 00 00 05, 00 00 00 64, 00 00 00 10 in that order.
        ByteBuffer buf = ByteBuffer.allocate(12);


        // All three fields must be set; a null one throws NullPointerException when intValue is
        // called on it.
        buf.putInt(this.mCount.intValue());
        buf.putInt(this.mDelay.intValue());
        buf.putInt(this.mDataLength.intValue());

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
    }

}
