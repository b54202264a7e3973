/*
 * Builds a command that asks the device to refuse it with a command exception. The message is the
 * 8-byte header alone, with PERFORM_COMMAND_TYPE, the THROW_COMMAND_EXCEPTION id and the route set
 * on the message.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * Asks the device to refuse this command with an exception. The payload is empty.
 */
public class ThrowCommandExceptionCommand extends Command {

	private static final long serialVersionUID = 1L;

	public static final String TAG = ThrowCommandExceptionCommand.class.getSimpleName();

	public static final CommandEnum MESSAGE_ID = CommandEnum.THROW_COMMAND_EXCEPTION;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public HashSet<String> getIdentifier() {
		return null;
	}

	@Override
	public byte[] toByteArray() {
		// With no payload, prepareMessage writes 2 in the length field, which covers the message
		// id only. A route that was never set stays null and is written as 0, the directly
		// connected device.
		int size = 0;
		ByteBuffer byteBuffer = ByteBuffer.allocate(size);
		return MessageUtility.prepareMessage( MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute );
	}
}
