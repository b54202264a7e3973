package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * Bladerunner Message Definition:
 * Command
 * Configures whether A2DP is enabled for the headset
 */
public class ConfigureA2DPCommand extends Command
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Tag for debugging
	 */
	public static final String TAG = ConfigureA2DPCommand.class.getSimpleName();
	
	/**
	 * Identifier of the message
	 */
	public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_A2DP;
	
	/**
	 * Type of the message
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	
	/**
	 * Associate Setting Identifier
	 */
	public static final int ASSOCIATED_SETTING_ID = 2574;
	
	/**
	 * Associate Event Identifier
	 */
	public static final int ASSOCIATED_EVENT_ID = 2572;
	
	@Override
	public int getBladerunnerMessageId()
	{
		return MESSAGE_ID.id;
	}
	
	
	/**
	 * 0x01: Enable, 0x00: Disable
	 */
	private Boolean mEnable;
		
	/**
	 * Returns this so setters can be chained before toByteArray.
	 */
	public ConfigureA2DPCommand setEnable(final Boolean enable)
	{
		mEnable = enable;
		return this;
	}
	
	/**
	 * 0x01: Enable, 0x00: Disable
	 */
	public Boolean getEnable()
	{
		return mEnable;
	}
		
	/**
	 * This command has no reusable identifiers, so callers get null rather than an empty set.
	 */
	public HashSet<String> getIdentifier()
	{
		return null;
	}
	
	/**
	 * Convert content of this command into it byte equivalent
	 * @return byte array
	 */
	@Override
	public byte[] toByteArray()
	{
		// The payload is exactly one byte, taken from mEnable. Set mEnable before serializing.
		int messageSize = 1;
		ByteBuffer byteBuffer = ByteBuffer.allocate(messageSize);
		
		byteBuffer.put(MessageUtility.booleanToByte(mEnable));
		
		byte[] payload = byteBuffer.array();
		
		// mRoute is inherited from Command. prepareMessage frames the payload with id 2572 and the
		// perform-command type.
		byte[] message = MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, payload, mRoute);
		
		return message;
	}

}
