package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * <h1>Set Over The Air Subscription Command message</h1>
 * 
 * <p>
 * This is a commandable message. You can create an instance of this class and set 
 * its properties.<br>
 * <p>
 * <p>example :<br><code><pre> 
 * SetOverTheAirSubscriptionCommand command = new SetOverTheAirSubscriptionCommand()
 *     .setOtaEnabled(Boolean);
 * </pre></code></p>
 * 
 */
public class SetOverTheAirSubscriptionCommand extends Command {
	
	/**
	 * Serializable's variable
	 */
	private static final long serialVersionUID = 0x01;
	
	/**
	 * TAG used for debugging purpose
	 */
	public static final String TAG = SetOverTheAirSubscriptionCommand.class.getSimpleName();
	
	/**
	 * Message ID
	 */
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_OVER_THE_AIR_SUBSCRIPTION;
	
	/**
	 * Message type needs to be one of those in {@link MessageType}
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	
	/**
	 * Field mOtaEnabled
	 */
	private Boolean mOtaEnabled;
	
	/**
	 * No args constructor
	 */
	public SetOverTheAirSubscriptionCommand () { }
	
	/**
	 * @return Return Bladerunner Message ID that is relative to this Command.
	 * 
	 */
	@Override
	public int getBladerunnerMessageId() {
	    return MESSAGE_ID.id;
	}
	
	/**
	 * @param otaEnabled
	  * @return This method returns the current instance
	 */
	public SetOverTheAirSubscriptionCommand setOtaEnabled(Boolean otaEnabled) {
		// A null value is stored as is and only reaches booleanToByte when toByteArray runs.
		mOtaEnabled = otaEnabled;
		return this;
	}
	
	/**
	 * @return otaEnabled
	 */
	public Boolean getOtaEnabled() {
		return mOtaEnabled;
	}
	
	/**
	 * Always returns null, so callers must check before using it.
	 */
	public HashSet<String> getIdentifier() {
		return null;
	}
	
	@Override
	public byte[] toByteArray() {
		// The body is one byte. booleanToByte decides how true, false and null are encoded.
		int size = 0;
		// Field mOtaEnabled
	    size += 1;
		
		ByteBuffer buffer = ByteBuffer.allocate(size);
		
		buffer.put(MessageUtility.booleanToByte(mOtaEnabled));
		
		// The buffer is the body alone. MESSAGE_ID, MESSAGE_TYPE and mRoute go to prepareMessage,
		// which yields the returned bytes.
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
	}
}
