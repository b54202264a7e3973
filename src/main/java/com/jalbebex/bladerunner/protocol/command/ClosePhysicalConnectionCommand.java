/*
 * Builds a perform-command whose two-byte payload is a duration in milliseconds, written as a
 * big-endian 16-bit value. The caller sets the duration with the chaining setter, then toByteArray
 * packs it and passes it to MessageUtility.prepareMessage with the route.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class ClosePhysicalConnectionCommand extends Command {

	/**
	 * Generated Serial Version UID
	 */
	private static final long serialVersionUID = 1L;

	public static final String TAG = ClosePhysicalConnectionCommand.class.getSimpleName();

	public static final CommandEnum MESSAGE_ID = CommandEnum.CLOSE_PHYSICAL_CONNECTION;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

	private Integer mMilliseconds;

	public ClosePhysicalConnectionCommand() {
		/**
		 * Blank constructor
		 */
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public ClosePhysicalConnectionCommand setMilliseconds( Integer milliseconds ) {
		this.mMilliseconds = milliseconds;
		return this;
	}
	
	public Integer  getMilliseconds() {
		return mMilliseconds;
	}

	/**
	 * Returns null because this command names no identifier fields.
	 */
	public HashSet<String> getIdentifier() {
		return null;
	}

	@Override
	public byte[] toByteArray() {
		// Two bytes are enough for the single 16-bit duration.
		int size = 2;
		ByteBuffer byteBuffer = ByteBuffer.allocate(size);
		// shortValue keeps only the low 16 bits, so 70000 ms goes out as 4464. Values from 32768
		// to 65535 keep their bit pattern but read as negative shorts. An unset duration throws a
		// NullPointerException.
		byteBuffer.putShort( mMilliseconds.shortValue() );
		return MessageUtility.prepareMessage( MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute );
	}
}
