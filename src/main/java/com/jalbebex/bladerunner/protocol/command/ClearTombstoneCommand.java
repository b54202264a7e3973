/*
 * Builds a perform-command with an empty payload. It has no fields, so toByteArray can run right
 * after construction. That method sends only the id, type and inherited route through
 * MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class ClearTombstoneCommand extends Command {

	/**
	 * Generated Serial Version UID
	 */
	private static final long serialVersionUID = 1L;

	public static final String TAG = ClearTombstoneCommand.class.getSimpleName();

	public static final CommandEnum MESSAGE_ID = CommandEnum.CLEAR_TOMBSTONE;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

	public ClearTombstoneCommand() {
		/**
		 * Blank constructor
		 */
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * Returns null because this command names no identifier fields.
	 */
	public HashSet<String> getIdentifier() {
		return null;
	}

	@Override
	public byte[] toByteArray() {
		// A zero-size buffer gives an empty array, so no payload bytes follow the message header
		// that prepareMessage builds.
		int size = 0;
		ByteBuffer byteBuffer = ByteBuffer.allocate(size);
		return MessageUtility.prepareMessage( MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute );
	}
}
