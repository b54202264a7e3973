/*
 * Builds a perform-command message with a payload of variable length: a 16-bit message id, a
 * 16-bit entry count, then one byte per parameter entry. Both fields must be set before
 * toByteArray, which sizes the buffer from the array length and passes the result to
 * MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class BluetoothDSPSendMessageLongCommand extends Command {

	/**
	 * Generated Serial Version UID
	 */
	private static final long serialVersionUID = 1L;

	public static final String TAG = BluetoothDSPSendMessageLongCommand.class.getSimpleName();

	public static final CommandEnum MESSAGE_ID = CommandEnum.BLUETOOTH_DSP_SEND_MESSAGE_LONG;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

	private Integer mMessageId;
	/**
	 * Holds a reference to the caller's array, not a copy. Changes the caller makes later show up
	 * in the next toByteArray.
	 */
	private int[] mParameter;

	public BluetoothDSPSendMessageLongCommand() {
		/**
		 * Blank constructor
		 */
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public BluetoothDSPSendMessageLongCommand setMessageId( Integer messageId ) {
		this.mMessageId = messageId;
		return this;
	}
	
	public Integer  getMessageId() {
		return mMessageId;
	}

	public BluetoothDSPSendMessageLongCommand setParameter( int[] parameter ) {
		this.mParameter = parameter;
		return this;
	}
	
	public int[]  getParameter() {
		return mParameter;
	}

	public HashSet<String> getIdentifier() {
		return null;
	}

	@Override
	public byte[] toByteArray() {
		// Size = 2 (id) + 2 (count) + one byte per entry, so three entries give 7 bytes. A null
		// array throws a NullPointerException here.
		int size = 2;
		size += mParameter.length + 2;
		ByteBuffer byteBuffer = ByteBuffer.allocate(size);
		byteBuffer.putShort( mMessageId.shortValue() );
		byteBuffer.putShort( (short) mParameter.length );

		for (int val : mParameter) {
			// Each int is cut to its low 8 bits, so 300 is sent as 44.
			byteBuffer.put( (byte) val );
		}

		return MessageUtility.prepareMessage( MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute );
	}
}
