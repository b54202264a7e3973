/*
 * Decodes the reply to the Bluetooth-enabled command into one flag. The two-argument constructor
 * passes the internal id to CommandResult and immediately parses the message, turning the first
 * payload byte into a Boolean with MessageUtility.byteToBoolean. The no-argument constructor uses
 * -1 as the id and leaves the flag null until setBluetoothEnabled fills it.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SetBluetoothEnabledResult extends CommandResult {
    //**********************************************************************************************
    // Class
    //**********************************************************************************************
    public static final String TAG = SetBluetoothEnabledCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_BLUETOOTH_ENABLED;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    //**********************************************************************************************
    // Instance
    //**********************************************************************************************
    private Boolean mBluetoothEnabled;

    /**
     * The message is parsed during construction. Arrays of 8 bytes or fewer carry no payload byte,
     * so an exception is thrown and no object is returned.
     */
    public SetBluetoothEnabledResult (int internalId, byte[] message) {
        super (internalId);
        parse (message);
    }

    public SetBluetoothEnabledResult () {
        super (-1);
    }

    /**
     * parse stores its result through this setter, and it returns this so it can also be chained.
     */
    public SetBluetoothEnabledResult setBluetoothEnabled (Boolean bluetoothEnabled) {
        this.mBluetoothEnabled = bluetoothEnabled;
        return this;
    }

    public Boolean getBluetoothEnabled () {
        return mBluetoothEnabled;
    }

    @Override
    public int getBladerunnerMessageId () {
        return MESSAGE_ID.id;
    }

    @Override
    public void parse (byte[] message) {
        // Payload starts after the 8-byte message header
        ByteBuffer byteBuffer = ByteBuffer.wrap (Arrays.copyOfRange (message, 8, message.length));
        // Only the first byte after the header is used; any longer payload is ignored.
        setBluetoothEnabled (MessageUtility.byteToBoolean(byteBuffer.get()));
    }
}
