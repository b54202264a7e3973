package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * <h1>Set One Byte Array Command message</h1>
 * 
 * <p>
 * This is a commandable message. You can create an instance of this class and set 
 * its properties.<br>
 * <p>
 * <p>example :<br><code><pre> 
 * SetOneByteArrayCommand command = new SetOneByteArrayCommand()
 *     .setValue(int[]);
 * </pre></code></p>
 * 
 */
public class SetOneByteArrayCommand extends Command {
	
	/**
	 * Serializable's variable
	 */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * TAG used for debugging purpose
	 */
	public static final String TAG = SetOneByteArrayCommand.class.getSimpleName();
	
	/**
	 * Message ID
	 */
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_ONE_BYTE_ARRAY;
	
	/**
	 * Message type needs to be one of those in {@link MessageType}
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	
	/**
	 * Associated SettingId
	 */
	public static final int ASSOCIATED_SETTING_ID = 87;
	
	/**
	 * Associated EventId
	 */
	public static final int ASSOCIATED_EVENT_ID = 87;

	/**
	 * Field mValue
	 */
	private int[] mValue;
	
	/**
	 * No args constructor
	 */
	public SetOneByteArrayCommand () { }
	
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
	public SetOneByteArrayCommand setValue(int[] value) {
		// Stores the caller's array itself, so edits made to it after this call still show up in
		// toByteArray.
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
		// Two bytes of count plus one byte per element, for example {1, 2, 3} needs 5 bytes. A
		// null value throws NullPointerException here.
		int size = 0;
		// Field mValue
	    size += (mValue.length + 2);
		
		ByteBuffer buffer = ByteBuffer.allocate(size);
		
		// The count is big-endian and cut to its low 16 bits, so {1, 2, 3} starts 00 03.
		buffer.putShort((short) mValue.length);
		for (int temp : mValue) {
		    // Each element keeps only its low 8 bits, so 0x1FF is sent as 0xFF.
		    buffer.put((byte) temp);
		}
		
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
	}
}
