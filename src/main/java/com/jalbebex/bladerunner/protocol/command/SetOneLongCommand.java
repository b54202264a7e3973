package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * <h1>Set One Long Command message</h1>
 * 
 * <p>
 * This is a commandable message. You can create an instance of this class and set 
 * its properties.<br>
 * <p>
 * <p>example :<br><code><pre> 
 * SetOneLongCommand command = new SetOneLongCommand()
 *     .setValue(Long);
 * </pre></code></p>
 * 
 */
public class SetOneLongCommand extends Command {
	
	/**
	 * Serializable's variable
	 */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * TAG used for debugging purpose
	 */
	public static final String TAG = SetOneLongCommand.class.getSimpleName();
	
	/**
	 * Message ID
	 */
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_ONE_LONG;
	
	/**
	 * Message type needs to be one of those in {@link MessageType}
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	
	/**
	 * Associated SettingId
	 */
	public static final int ASSOCIATED_SETTING_ID = 84;
	
	/**
	 * Associated EventId
	 */
	public static final int ASSOCIATED_EVENT_ID = 84;

	/**
	 * Field mValue
	 */
	private Long mValue;
	
	/**
	 * No args constructor
	 */
	public SetOneLongCommand () { }
	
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
	public SetOneLongCommand setValue(Long value) {
		// A null value is accepted here but makes toByteArray throw NullPointerException.
		mValue = value;
		return this;
	}
	
	/**
	 * @return value
	 */
	public Long getValue() {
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
	    size += 8;
		
		ByteBuffer buffer = ByteBuffer.allocate(size);
		
			// Written big-endian, so 258 goes out as 00 00 00 00 00 00 01 02.
			buffer.putLong((long) mValue.longValue());		
		
		// prepareMessage receives the eight-byte body together with MESSAGE_ID, MESSAGE_TYPE and
		// mRoute.
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
	}
}
