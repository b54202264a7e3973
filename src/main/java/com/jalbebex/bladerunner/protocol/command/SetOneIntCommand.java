package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * <h1>Set One Int Command message</h1>
 * 
 * <p>
 * This is a commandable message. You can create an instance of this class and set 
 * its properties.<br>
 * <p>
 * <p>example :<br><code><pre> 
 * SetOneIntCommand command = new SetOneIntCommand()
 *     .setValue(Integer);
 * </pre></code></p>
 * 
 */
public class SetOneIntCommand extends Command {
	
	/**
	 * Serializable's variable
	 */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * TAG used for debugging purpose
	 */
	public static final String TAG = SetOneIntCommand.class.getSimpleName();
	
	/**
	 * Message ID
	 */
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_ONE_INT;
	
	/**
	 * Message type needs to be one of those in {@link MessageType}
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	
	/**
	 * Associated SettingId
	 */
	public static final int ASSOCIATED_SETTING_ID = 83;
	
	/**
	 * Associated EventId
	 */
	public static final int ASSOCIATED_EVENT_ID = 83;

	/**
	 * Field mValue
	 */
	private Integer mValue;
	
	/**
	 * No args constructor
	 */
	public SetOneIntCommand () { }
	
	/**
	 * @return Return Bladerunner Message ID that is relative to this Command.
	 * 
	 */
	@Override
	public int getBladerunnerMessageId() {
	    return MESSAGE_ID.id;
	}
	
	/**
	 * @param value
	  * @return This method returns the current instance
	 */
	public SetOneIntCommand setValue(Integer value) {
		// A null value is accepted here but makes toByteArray throw NullPointerException.
		mValue = value;
		return this;
	}
	
	/**
	 * @return value
	 */
	public Integer getValue() {
		return mValue;
	}
	
	/**
	 * Always returns null, so callers must check before using it.
	 */
	public HashSet<String> getIdentifier() {
		return null;
	}
	
	@Override
	public byte[] toByteArray() {
		int size = 0;
		// Field mValue
	    size += 4;
		
		ByteBuffer buffer = ByteBuffer.allocate(size);
		
			// Written big-endian, so 258 goes out as 00 00 01 02.
			buffer.putInt((int) mValue.intValue());		
		
		// Only the four-byte body is built here. The id, the type and mRoute go to prepareMessage.
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
	}
}
