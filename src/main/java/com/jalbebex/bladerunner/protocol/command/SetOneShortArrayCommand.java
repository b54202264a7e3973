package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * <h1>Set One Short Array Command message</h1>
 * 
 * <p>
 * This is a commandable message. You can create an instance of this class and set 
 * its properties.<br>
 * <p>
 * <p>example :<br><code><pre> 
 * SetOneShortArrayCommand command = new SetOneShortArrayCommand()
 *     .setValue(int[]);
 * </pre></code></p>
 * 
 */
public class SetOneShortArrayCommand extends Command {
	
	/**
	 * Serializable's variable
	 */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * TAG used for debugging purpose
	 */
	public static final String TAG = SetOneShortArrayCommand.class.getSimpleName();
	
	/**
	 * Message ID
	 */
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_ONE_SHORT_ARRAY;
	
	/**
	 * Message type needs to be one of those in {@link MessageType}
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	
	/**
	 * Associated SettingId
	 */
	public static final int ASSOCIATED_SETTING_ID = 86;
	
	/**
	 * Associated EventId
	 */
	public static final int ASSOCIATED_EVENT_ID = 86;

	/**
	 * Field mValue
	 */
	private int[] mValue;
	
	/**
	 * No args constructor
	 */
	public SetOneShortArrayCommand () { }
	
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
	public SetOneShortArrayCommand setValue(int[] value) {
		// Keeps a reference to the caller's array, not a copy, so later changes to it are what
		// toByteArray sends.
		mValue = value;
		return this;
	}
	
	/**
	 * @return value
	 */
	public int[] getValue() {
		return mValue;
	}
	
	/**
	 * Always returns null, so callers must check before use.
	 */
	public HashSet<String> getIdentifier() {
		return null;
	}
	
	@Override
	public byte[] toByteArray() {
		int size = 0;
		// Field mValue
	    size += (mValue.length * 2 + 2);
		
		ByteBuffer buffer = ByteBuffer.allocate(size);
		
		// Big-endian count cut to 16 bits, so {1, 2} is sent as 00 02 00 01 00 02.
		buffer.putShort((short) mValue.length);
		for (int temp : mValue) {
		    // Each element keeps only its low 16 bits, so 65537 is sent as 1.
		    buffer.putShort((short) temp);
		}
		
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
	}
}
