package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * <h1>Set One Boolean Command message</h1>
 * 
 * <p>
 * This is a commandable message. You can create an instance of this class and set 
 * its properties.<br>
 * <p>
 * <p>example :<br><code><pre> 
 * SetOneBooleanCommand command = new SetOneBooleanCommand()
 *     .setValue(Boolean);
 * </pre></code></p>
 * 
 */
public class SetOneBooleanCommand extends Command {
	
	/**
	 * Serializable's variable
	 */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * TAG used for debugging purpose
	 */
	public static final String TAG = SetOneBooleanCommand.class.getSimpleName();
	
	/**
	 * Message ID
	 */
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_ONE_BOOLEAN;
	
	/**
	 * Message type needs to be one of those in {@link MessageType}
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	
	/**
	 * Associated SettingId
	 */
	public static final int ASSOCIATED_SETTING_ID = 80;
	
	/**
	 * Associated EventId
	 */
	public static final int ASSOCIATED_EVENT_ID = 80;

	/**
	 * Field mValue
	 */
	private Boolean mValue;
	
	/**
	 * No args constructor
	 */
	public SetOneBooleanCommand () { }
	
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
	public SetOneBooleanCommand setValue(Boolean value) {
		// The setter returns this for chaining. A null value is stored unchanged and reaches
		// booleanToByte only in toByteArray.
		mValue = value;
		return this;
	}
	
	/**
	 * @return value
	 */
	public Boolean getValue() {
		return mValue;
	}
	
	/**
	 * Always returns null, so any caller must check before iterating.
	 */
	public HashSet<String> getIdentifier() {
		return null;
	}
	
	@Override
	public byte[] toByteArray() {
		// The body is exactly one byte. The encoding of true, false and null belongs to
		// MessageUtility.booleanToByte.
		int size = 0;
		// Field mValue
	    size += 1;
		
		ByteBuffer buffer = ByteBuffer.allocate(size);
		
		buffer.put(MessageUtility.booleanToByte(mValue));
		
		// The buffer is the body alone. The id, the type and mRoute are given to prepareMessage,
		// whose result is returned.
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
	}
}
