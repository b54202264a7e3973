/*
 * Builds the command that sets the volume control orientation. setOrientation stores an Integer,
 * normally an Orientation code. toByteArray sends it as a single byte, wrapped by
 * MessageUtility.prepareMessage with the message id, type and inherited route.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetVolumeControlOrientationCommand extends Command {

    private static final long serialVersionUID = 1L;

    public final static String TAG                = SetVolumeControlOrientationCommand.class.getSimpleName();
    public final static CommandEnum MESSAGE_ID    = CommandEnum.SET_VOLUME_CONTROL_ORIENTATION;
    public final static MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    /**
     * Setting and event ids are equal here; neither goes into the payload, which holds only the
     * orientation byte.
     */
    public final static int ASSOCIATED_SETTING_ID = 0xF2E;
    public final static int ASSOCIATED_EVENT_ID   = 0xF2E;

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /*
     * Orientation accepted values to a local enum object
     */
    public enum Orientation {
        /**
         * Wire codes for the orientation byte: right.getValue() gives 0 and left.getValue() gives
         * 1.
         */
        right ( 0x00 ),
        left ( 0x01 );

        int value;

        Orientation(int value) {
            this.value = value;
        }

        public int getValue() { return value; }
    }

    private Integer mOrientation;

        /*
         * mOrientation can accept a value from the following:
         *
         * [Orientation]
         */
        public SetVolumeControlOrientationCommand setOrientation(Integer orientation) {
            this.mOrientation = orientation;
            return this;
        }

        public Integer getOrientation(){
            return this.mOrientation;
        }

    public HashSet<String> getIdentifier() {
        return null;
    }

    
    public byte[] toByteArray() {
        ByteBuffer buf = ByteBuffer.allocate(1);


        // mOrientation must be set, as unboxing null throws NullPointerException; only its low 8
        // bits are sent, so 0x101 arrives as 1.
        buf.put(this.mOrientation.byteValue());

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
    }

}
