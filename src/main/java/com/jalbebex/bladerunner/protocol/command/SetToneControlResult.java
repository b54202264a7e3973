/*
 * Decodes the reply to the set-tone-control command. The response constructor runs parse, which
 * reads the interface type and tone level as one byte each. The no-argument constructor uses
 * request id -1 and leaves both fields null until the setters fill them.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SetToneControlResult extends CommandResult {
    
    public final static String TAG                = SetToneControlCommand.class.getSimpleName();
    public final static CommandEnum MESSAGE_ID    = CommandEnum.SET_TONE_CONTROL;
    public final static MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    public SetToneControlResult(int requestId, byte[] response) {
        super(requestId);
        parse(response);
    }

    public SetToneControlResult() {
        super(-1);
    }

    private Integer mInterfaceType;

        public SetToneControlResult setInterfaceType(Integer interfaceType) {
            this.mInterfaceType = interfaceType;
            return this;
        }

        public Integer getInterfaceType(){
            return this.mInterfaceType;
        }

    private Integer mToneLevel;

        public SetToneControlResult setToneLevel(Integer toneLevel) {
            this.mToneLevel = toneLevel;
            return this;
        }

        public Integer getToneLevel(){
            return this.mToneLevel;
        }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public void parse(byte[] response) {
        // payload starts after the 8-byte result header
        ByteBuffer buf = ByteBuffer.wrap(Arrays.copyOfRange(response, 8, response.length));

        // Casting a byte to int sign-extends, so 0xFF becomes -1. A response shorter than 8 bytes
        // makes copyOfRange throw IllegalArgumentException, and one of 8 or 9 bytes makes get
        // throw BufferUnderflowException.
        this.mInterfaceType = (int) buf.get();
        this.mToneLevel = (int) buf.get();
    }

}
