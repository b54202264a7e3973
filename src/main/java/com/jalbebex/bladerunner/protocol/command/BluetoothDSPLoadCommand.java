/*
 * Builds a perform-command message whose payload is one flag byte. The flag is set through the
 * chaining setter, then toByteArray converts it with booleanToByte and hands the one-byte array to
 * MessageUtility.prepareMessage along with the id, type and inherited route.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class BluetoothDSPLoadCommand extends Command {

	/**
	 * Generated Serial Version UID
	 */
	private static final long serialVersionUID = 1L;

	public static final String TAG = BluetoothDSPLoadCommand.class.getSimpleName();

	public static final CommandEnum MESSAGE_ID = CommandEnum.BLUETOOTH_DSP_LOAD;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	/**
	 * This event id is a public constant only; it is never written into the payload.
	 */
	public static final int ASSOCIATED_EVENT_ID = 3892;

	private Boolean mLoad;

	public BluetoothDSPLoadCommand() {
		/**
		 * Blank constructor
		 */
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * Returns this so the setter can be chained straight into toByteArray.
	 */
	public BluetoothDSPLoadCommand setLoad( Boolean load ) {
		this.mLoad = load;
		return this;
	}
	
	public Boolean getLoad() {
		return mLoad;
	}

	public HashSet<String> getIdentifier() {
		return null;
	}

	@Override
	public byte[] toByteArray() {
		// One byte holds the converted flag, so the buffer needs no more room.
		int size = 1;
		ByteBuffer byteBuffer = ByteBuffer.allocate(size);
		byteBuffer.put( MessageUtility.booleanToByte( mLoad ));
		return MessageUtility.prepareMessage( MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute );
	}
}
