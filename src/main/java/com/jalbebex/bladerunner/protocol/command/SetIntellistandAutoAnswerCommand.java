package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * <h1>Set IntelliStand - Auto Answer (enable/disable) Command message</h1>
 * 
 * <p>
 * This is a commandable message. You can create an instance of this class and set 
 * its properties.<br>
 * <p>
 * <p>example :<br><code><pre> 
 * SetIntellistandAutoAnswerCommand command = new SetIntellistandAutoAnswerCommand()
 *     .setIntellistand(Boolean);
 * </pre></code></p>
 * 
 */
public class SetIntellistandAutoAnswerCommand extends Command {
	
	/**
	 * Serializable's variable
	 */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * TAG used for debugging purpose
	 */
	public static final String TAG = SetIntellistandAutoAnswerCommand.class.getSimpleName();
	
	/**
	 * Message ID
	 */
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_INTELLISTAND_AUTO_ANSWER;
	
	/**
	 * Message type needs to be one of those in {@link MessageType}
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	
	/**
	 * Field mIntellistand
	 */
	private Boolean mIntellistand;
	
	/**
	 * No args constructor
	 */
	public SetIntellistandAutoAnswerCommand () { }
	
	/**
	 * @return Return Bladerunner Message ID that is relative to this Command.
	 * 
	 */
	@Override
	public int getBladerunnerMessageId() {
	    return MESSAGE_ID.id;
	}
	
	/**
	 * @param intellistand
	  * @return This method returns the current instance
	 */
	public SetIntellistandAutoAnswerCommand setIntellistand(Boolean intellistand) {
		// A null value is stored as is. It only reaches booleanToByte when toByteArray runs.
		mIntellistand = intellistand;
		return this;
	}
	
	/**
	 * @return intellistand
	 */
	public Boolean getIntellistand() {
		return mIntellistand;
	}
	
	/**
	 * Always returns null, so callers must not use the result without a check.
	 */
	public HashSet<String> getIdentifier() {
		return null;
	}
	
	@Override
	public byte[] toByteArray() {
		// The body is exactly one byte. How true, false and null map to it is left to
		// MessageUtility.booleanToByte.
		int size = 0;
		// Field mIntellistand
	    size += 1;
		
		ByteBuffer buffer = ByteBuffer.allocate(size);
		
		buffer.put(MessageUtility.booleanToByte(mIntellistand));
		
		// The buffer holds only the one-byte body. MESSAGE_ID, MESSAGE_TYPE and mRoute go to
		// prepareMessage, which produces the bytes returned.
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
	}
}
