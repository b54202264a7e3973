package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * <h1>Set GENES GUID Command message</h1>
 * 
 * <p>
 * This is a commandable message. You can create an instance of this class and set 
 * its properties.<br>
 * <p>
 * <p>example :<br><code><pre> 
 * SetGenesGUIDCommand command = new SetGenesGUIDCommand()
 *     .setGuid(int[]);
 * </pre></code></p>
 * 
 */
public class SetGenesGUIDCommand extends Command {
	
	/**
	 * Serializable's variable
	 */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * TAG used for debugging purpose
	 */
	public static final String TAG = SetGenesGUIDCommand.class.getSimpleName();
	
	/**
	 * Message ID
	 */
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_GENES_GUID;
	
	/**
	 * Message type needs to be one of those in {@link MessageType}
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	
	/**
	 * Associated SettingId
	 */
	public static final int ASSOCIATED_SETTING_ID = 2590;
	
	/**
	 * Associated EventId
	 */
	public static final int ASSOCIATED_EVENT_ID = 2590;

	/**
	 * Field mGuid
	 */
	private int[] mGuid;
	
	/**
	 * No args constructor
	 */
	public SetGenesGUIDCommand () { }
	
	/**
	 * @return Return Bladerunner Message ID that is relative to this Command.
	 * 
	 */
	@Override
	public int getBladerunnerMessageId() {
	    return MESSAGE_ID.id;
	}
	
	/**
	 * @param guid
	  * @return This method returns the current instance
	 */
	public SetGenesGUIDCommand setGuid(int[] guid) {
		// Keeps a reference to the caller's array, not a copy, so later changes to that array
		// change what toByteArray sends.
		mGuid = guid;
		return this;
	}
	
	/**
	 * @return guid
	 */
	public int[] getGuid() {
		return mGuid;
	}
	
	/**
	 * Always returns null, so callers must check before using the result.
	 */
	public HashSet<String> getIdentifier() {
		return null;
	}
	
	@Override
	public byte[] toByteArray() {
		// The body is a 2-byte count plus one byte per element, for example {1, 2, 3} gives 3 + 2
		// = 5 bytes. A null guid throws NullPointerException here.
		int size = 0;
		// Field mGuid
	    size += (mGuid.length + 2);
		
		ByteBuffer buffer = ByteBuffer.allocate(size);
		
		// ByteBuffer writes big-endian, so {1, 2, 3} begins 00 03. The cast keeps only the low 16
		// bits of the count.
		buffer.putShort((short) mGuid.length);
		for (int temp : mGuid) {
		    // Only the low 8 bits of each int are sent, so 0x1FF goes out as 0xFF.
		    buffer.put((byte) temp);
		}
		
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
	}
}
