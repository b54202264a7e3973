/*
 * Builds a perform-command message with a fixed ten-byte payload: a message id followed by four
 * parameters, each written as a 16-bit value. Callers must set all five fields through the
 * chaining setters before calling toByteArray. That method writes the fields in a fixed order and
 * hands the array to MessageUtility.prepareMessage with the route.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class BluetoothDSPSendMessageCommand extends Command {

	/**
	 * Generated Serial Version UID
	 */
	private static final long serialVersionUID = 1L;

	public static final String TAG = BluetoothDSPSendMessageCommand.class.getSimpleName();

	public static final CommandEnum MESSAGE_ID = CommandEnum.BLUETOOTH_DSP_SEND_MESSAGE;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

	/**
	 * All five fields are boxed and start as null. Each one must be set before toByteArray,
	 * because that method unboxes every field; an unset field throws a NullPointerException.
	 */
	private Integer mMessageId;
	private Integer mParameterA;
	private Integer mParameterB;
	private Integer mParameterC;
	private Integer mParameterD;

	public BluetoothDSPSendMessageCommand() {
		/**
		 * Blank constructor
		 */
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public BluetoothDSPSendMessageCommand setMessageId( Integer messageId ) {
		this.mMessageId = messageId;
		return this;
	}
	
	public Integer  getMessageId() {
		return mMessageId;
	}

	public BluetoothDSPSendMessageCommand setParameterA( Integer parameterA ) {
		this.mParameterA = parameterA;
		return this;
	}
	
	public Integer  getParameterA() {
		return mParameterA;
	}

	public BluetoothDSPSendMessageCommand setParameterB( Integer parameterB ) {
		this.mParameterB = parameterB;
		return this;
	}
	
	public Integer  getParameterB() {
		return mParameterB;
	}

	public BluetoothDSPSendMessageCommand setParameterC( Integer parameterC ) {
		this.mParameterC = parameterC;
		return this;
	}
	
	public Integer  getParameterC() {
		return mParameterC;
	}

	public BluetoothDSPSendMessageCommand setParameterD( Integer parameterD ) {
		this.mParameterD = parameterD;
		return this;
	}
	
	public Integer  getParameterD() {
		return mParameterD;
	}

	public HashSet<String> getIdentifier() {
		return null;
	}

	@Override
	public byte[] toByteArray() {
		// 10 bytes = five fields × 2 bytes each.
		int size = 10;
		ByteBuffer byteBuffer = ByteBuffer.allocate(size);
		// ByteBuffer writes big-endian by default. shortValue keeps only the low 16 bits, so 70000
		// (0x11170) goes out as 0x1170, which is 4464.
		byteBuffer.putShort( mMessageId.shortValue() );
		byteBuffer.putShort( mParameterA.shortValue() );
		byteBuffer.putShort( mParameterB.shortValue() );
		byteBuffer.putShort( mParameterC.shortValue() );
		// The field order on the wire is id, then A, B, C, D. A receiver reading the payload
		// depends on this order.
		byteBuffer.putShort( mParameterD.shortValue() );
		return MessageUtility.prepareMessage( MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute );
	}
}
