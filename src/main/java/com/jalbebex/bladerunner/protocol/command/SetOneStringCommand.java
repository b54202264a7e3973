package com.jalbebex.bladerunner.protocol.command;

import android.util.Log;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * <h1>Set One String Command message</h1>
 * 
 * <p>
 * This is a commandable message. You can create an instance of this class and set 
 * its properties.<br>
 * <p>
 * <p>example :<br><code><pre> 
 * SetOneStringCommand command = new SetOneStringCommand()
 *     .setValue(String);
 * </pre></code></p>
 * 
 */
public class SetOneStringCommand extends Command {
	
	/**
	 * Serializable's variable
	 */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * TAG used for debugging purpose
	 */
	public static final String TAG = SetOneStringCommand.class.getSimpleName();
	
	/**
	 * Message ID
	 */
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_ONE_STRING;
	
	/**
	 * Message type needs to be one of those in {@link MessageType}
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	
	/**
	 * Associated SettingId
	 */
	public static final int ASSOCIATED_SETTING_ID = 85;
	
	/**
	 * Associated EventId
	 */
	public static final int ASSOCIATED_EVENT_ID = 85;

	/**
	 * Field mValue
	 */
	private String mValue;
	
	/**
	 * No args constructor
	 */
	public SetOneStringCommand () { }
	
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
	public SetOneStringCommand setValue(String value) {
		// A null value is accepted here but makes toByteArray throw NullPointerException.
		mValue = value;
		return this;
	}
	
	/**
	 * @return value
	 */
	public String getValue() {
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
	    size += ((mValue.length() + 1) * 2 + 2);
		
		ByteBuffer buffer = ByteBuffer.allocate(size);
		
		//Writing String length
		buffer.putShort((short) mValue.length());		
		// The count written above is length(), which counts UTF-16 chars, not encoded bytes.
		try {
			buffer.put(mValue.getBytes("UCS-2"));
		} catch (UnsupportedEncodingException e) {
			// The exception is only logged. The message is still sent with its count and zero
			// bytes in place of the text, because allocate zero-fills the buffer.
			Log.e(TAG, "", e);
		}
		
		// array() returns all size bytes, so any room left after the encoded text goes out as zero
		// bytes.
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
	}
}
