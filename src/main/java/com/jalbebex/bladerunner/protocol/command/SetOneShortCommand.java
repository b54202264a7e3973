package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * <h1>Set One Short Command message</h1>
 * 
 * <p>
 * This is a commandable message. You can create an instance of this class and set 
 * its properties.<br>
 * <p>
 * <p>example :<br><code><pre> 
 * SetOneShortCommand command = new SetOneShortCommand()
 *     .setValue(Integer);
 * </pre></code></p>
 * 
 */
public class SetOneShortCommand extends Command {
	
	/**
	 * Serializable's variable
	 */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * TAG used for debugging purpose
	 */
	public static final String TAG = SetOneShortCommand.class.getSimpleName();
	
	/**
	 * Message ID
	 */
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_ONE_SHORT;
	
	/**
	 * Message type needs to be one of those in {@link MessageType}
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	
	/**
	 * Associated SettingId
	 */
	public static final int ASSOCIATED_SETTING_ID = 82;
	
	/**
	 * Associated EventId
	 */
	public static final int ASSOCIATED_EVENT_ID = 82;

	/**
	 * Field mValue
	 */
	private Integer mValue;
	
	/**
	 * No args constructor
	 */
	public SetOneShortCommand () { }
	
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
	public SetOneShortCommand setValue(Integer value) {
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
	    size += 2;
		
		ByteBuffer buffer = ByteBuffer.allocate(size);
		
			// shortValue keeps the low 16 bits, so 70000 is sent as 4464, which is 11 70
			// big-endian.
			buffer.putShort((short) mValue.shortValue());		
		
		// The two-byte body is passed to prepareMessage with MESSAGE_ID, MESSAGE_TYPE and mRoute.
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
	}
}
