/*
 * Builds the perform-command message that sets the audio bandwidth for one interface. The caller
 * fills in an interface type and a bandwidth through the chained setters. toByteArray writes them
 * as two single bytes, interface first, and hands the payload to MessageUtility.prepareMessage
 * with the command id, type and inherited route. The constructor puts the interface field's name
 * into the identifier set that getIdentifier returns.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetAudioBandwidthCommand extends Command {
    //**********************************************************************************************
    // Class
    //**********************************************************************************************
    private static final long serialVersionUID = 1L;
    public static final String TAG = SetAudioBandwidthCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_AUDIO_BANDWIDTH;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    public static final int ASSOCIATED_SETTING_ID = 3844;
    public static final int ASSOCIATED_EVENT_ID = 3844;

    /**
     * These are the wire codes for the bandwidth byte: narrowband is 1 and wideband is 2.
     * setBandwidth takes a plain Integer, so callers pass getValue(); for example,
     * BandwidthWideband.getValue() gives 2.
     */
    public enum Bandwidth {
        BandwidthNarrowband(1),BandwidthWideband(2)
        ;

        int value;

        Bandwidth(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //**********************************************************************************************
    // Instance
    //**********************************************************************************************
    private HashSet<String> mIdentifiers = new HashSet<String>();
    /**
     * Both fields are boxed and start as null. toByteArray calls byteValue on each, so both
     * setters must run first or it throws NullPointerException.
     */
    private Integer mInterfaceType, mBandwidth;

    @Override
    public int getBladerunnerMessageId () {
        return MESSAGE_ID.id;
    }

    public SetAudioBandwidthCommand () {
        // The set gets this single entry once per instance and nothing else adds to it.
        mIdentifiers.add ("mInterfaceType");
    }

    public SetAudioBandwidthCommand setInterfaceType (Integer interfaceType) {
        this.mInterfaceType = interfaceType;
        return this;
    }

    public Integer getInterfaceType () {
        return mInterfaceType;
    }

    public SetAudioBandwidthCommand setBandwidth (Integer bandwidth) {
        this.mBandwidth = bandwidth;
        return this;
    }

    public Integer getBandwidth () {
        return mBandwidth;
    }

    private HashSet<String> getIdentifier () {
        return mIdentifiers;
    }

    @Override
    public byte[] toByteArray () {
        // The payload is two bytes. byteValue keeps only the low 8 bits, so a value of 300 would
        // be written as 44.
        ByteBuffer byteBuffer = ByteBuffer.allocate(2);
        byteBuffer.put(mInterfaceType.byteValue());
        byteBuffer.put(mBandwidth.byteValue());
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
