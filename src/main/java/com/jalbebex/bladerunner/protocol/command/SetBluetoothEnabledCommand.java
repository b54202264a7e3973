/*
 * Builds the perform-command message that turns Bluetooth on or off. The chained setter records
 * the flag. toByteArray packs it into a one-byte payload with MessageUtility.booleanToByte and
 * passes it to MessageUtility.prepareMessage along with the command id, perform-command type and
 * the route inherited from Command.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetBluetoothEnabledCommand extends Command {
    //**********************************************************************************************
    // Class
    //**********************************************************************************************
    private static final long serialVersionUID = 1L;
    public static final String TAG = SetBluetoothEnabledCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_BLUETOOTH_ENABLED;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    //**********************************************************************************************
    // Instance
    //**********************************************************************************************
    private Boolean mBluetoothEnabled;

    @Override
    public int getBladerunnerMessageId () {
        return MESSAGE_ID.id;
    }

    public SetBluetoothEnabledCommand () {
    }

    /**
     * Returns this, allowing new
     * SetBluetoothEnabledCommand().setBluetoothEnabled(false).toByteArray() in one line.
     */
    public SetBluetoothEnabledCommand setBluetoothEnabled (Boolean bluetoothEnabled) {
        this.mBluetoothEnabled = bluetoothEnabled;
        return this;
    }

    public Boolean getBluetoothEnabled () {
        return mBluetoothEnabled;
    }

    /**
     * Returns null because this command has no identifier set to report.
     */
    public HashSet<String> getIdentifier () { return null; }

    @Override
    public byte[] toByteArray () {
        // One byte of payload: the flag converted by booleanToByte.
        ByteBuffer byteBuffer = ByteBuffer.allocate(1);
        byteBuffer.put (MessageUtility.booleanToByte(mBluetoothEnabled));
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
