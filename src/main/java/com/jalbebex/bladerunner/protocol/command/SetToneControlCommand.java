/*
 * Builds the set-tone-control message. Callers fill the interface type and tone level through the
 * chained setters. toByteArray then packs them into a two-byte payload and hands it, with the
 * message id, message type and inherited route, to MessageUtility.prepareMessage. Both fields must
 * be set first, because unboxing a null Integer throws NullPointerException.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetToneControlCommand extends Command {

    private static final long serialVersionUID = 1L;

    public final static String TAG                = SetToneControlCommand.class.getSimpleName();
    public final static CommandEnum MESSAGE_ID    = CommandEnum.SET_TONE_CONTROL;
    public final static MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public SetToneControlCommand() {
        // mIdentifiers is declared further down, but its field initializer runs before this
        // constructor body, so the set already exists when the name is added.
        mIdentifiers.add("mInterfaceType");
    }

    private Integer mInterfaceType;

    

        public SetToneControlCommand setInterfaceType(Integer interfaceType) {
            this.mInterfaceType = interfaceType;
            return this;
        }

        public Integer getInterfaceType(){
            return this.mInterfaceType;
        }

    /*
     * ToneLevel accepted values to a local enum object
     */
    public enum ToneLevel {
        /**
         * Wire codes for the tone byte; pass getValue() to setToneLevel, so ToneLevelNoBoost sends
         * 3.
         */
        ToneLevelMaxBass ( 0x00 ),
        ToneLevelMidBass ( 0x01 ),
        ToneLevelMinBass ( 0x02 ),
        ToneLevelNoBoost ( 0x03 ),
        ToneLevelMinTreble ( 0x04 ),
        ToneLevelMidTreble ( 0x05 ),
        ToneLevelMaxTreble ( 0x06 );

        int value;

        ToneLevel(int value) {
            this.value = value;
        }

        public int getValue() { return value; }
    }

    private Integer mToneLevel;

        /*
         * mToneLevel can accept a value from the following:
         *
         * [ToneLevel]
         */
        public SetToneControlCommand setToneLevel(Integer toneLevel) {
            this.mToneLevel = toneLevel;
            return this;
        }

        public Integer getToneLevel(){
            return this.mToneLevel;
        }


    private HashSet<String> mIdentifiers = new HashSet<String>();

    private HashSet<String> getIdentifier() {
        return mIdentifiers;
    }

    
    public byte[] toByteArray() {
        ByteBuffer buf = ByteBuffer.allocate(2);


        // Interface type goes first, then tone level; byteValue keeps only the low 8 bits, so
        // 0x102 would be sent as 0x02.
        buf.put(this.mInterfaceType.byteValue());
        buf.put(this.mToneLevel.byteValue());

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
    }

}
