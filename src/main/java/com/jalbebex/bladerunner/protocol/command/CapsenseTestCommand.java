/*
 * Builds a test-mode perform-command whose payload is one command byte. Inside the class body the
 * name Command means the nested enum, so the protocol base class is named in full in the extends
 * clause. The caller sets the command number, and toByteArray packs it for
 * MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class CapsenseTestCommand extends com.jalbebex.bladerunner.protocol.Command {

	/**
	 * Generated Serial Version UID
	 */
	private static final long serialVersionUID = 1L;

	public static final String TAG = CapsenseTestCommand.class.getSimpleName();

	public static final CommandEnum MESSAGE_ID = CommandEnum.CAPSENSE_TEST;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

	private Integer mCommand;

	/**
	 * Codes 40, 48 and 60 fit in one byte. setCommand takes an Integer, so getValue() supplies the
	 * number to store.
	 */
	public enum Command {
		resetDoffBaselines(40),
		enterTestMode(48),
		exitTestMode(60)
		;

		int value;

		Command(int value) {
			this.value = value;
		};

		public int getValue()
		{
			return value;
		}
	}

	public CapsenseTestCommand() {
		/**
		 * Blank constructor
		 */
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public CapsenseTestCommand setCommand( Integer command ) {
		this.mCommand = command;
		return this;
	}
	
	public Integer  getCommand() {
		return mCommand;
	}

	/**
	 * Returns null because this command names no identifier fields.
	 */
	public HashSet<String> getIdentifier() {
		return null;
	}

	@Override
	public byte[] toByteArray() {
		int size = 1;
		ByteBuffer byteBuffer = ByteBuffer.allocate(size);
		// byteValue keeps only the low 8 bits. An unset command throws a NullPointerException.
		byteBuffer.put( mCommand.byteValue() );
		return MessageUtility.prepareMessage( MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute );
	}
}
