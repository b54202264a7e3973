package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * <h1>Set Mobile Voice Commands Command message</h1>
 * 
 * <p>
 * This is a commandable message. You can create an instance of this class and set 
 * its properties.<br>
 * <p>
 * <p>example :<br><code><pre> 
 * SetMobileVoiceCommandsCommand command = new SetMobileVoiceCommandsCommand()
 *     .setMobileVoiceCommands(Boolean);
 * </pre></code></p>
 * 
 */
public class SetMobileVoiceCommandsCommand extends Command {
	
	/**
	 * Serializable's variable
	 */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * TAG used for debugging purpose
	 */
	public static final String TAG = SetMobileVoiceCommandsCommand.class.getSimpleName();
	
	/**
	 * Message ID
	 */
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_MOBILE_VOICE_COMMANDS;
	
	/**
	 * Message type needs to be one of those in {@link MessageType}
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	
	/**
	 * Field mMobileVoiceCommands
	 */
	private Boolean mMobileVoiceCommands;
	
	/**
	 * No args constructor
	 */
	public SetMobileVoiceCommandsCommand () { }
	
	/**
	 * @return Return Bladerunner Message ID that is relative to this Command.
	 * 
	 */
	@Override
	public int getBladerunnerMessageId() {
	    return MESSAGE_ID.id;
	}
	
	/**
	 * @param mobileVoiceCommands
	  * @return This method returns the current instance
	 */
	public SetMobileVoiceCommandsCommand setMobileVoiceCommands(Boolean mobileVoiceCommands) {
		// The setter returns this so calls can be chained. A null value is kept and only handed to
		// booleanToByte when toByteArray runs.
		mMobileVoiceCommands = mobileVoiceCommands;
		return this;
	}
	
	/**
	 * @return mobileVoiceCommands
	 */
	public Boolean getMobileVoiceCommands() {
		return mMobileVoiceCommands;
	}
	
	/**
	 * Always returns null, so callers need a null check before using the set.
	 */
	public HashSet<String> getIdentifier() {
		return null;
	}
	
	@Override
	public byte[] toByteArray() {
		// The body is a single byte. The value written for true, false or null is decided by
		// MessageUtility.booleanToByte.
		int size = 0;
		// Field mMobileVoiceCommands
	    size += 1;
		
		ByteBuffer buffer = ByteBuffer.allocate(size);
		
		buffer.put(MessageUtility.booleanToByte(mMobileVoiceCommands));
		
		// Only the body is built here. MESSAGE_ID, MESSAGE_TYPE and mRoute are passed to
		// prepareMessage for the returned bytes.
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
	}
}
