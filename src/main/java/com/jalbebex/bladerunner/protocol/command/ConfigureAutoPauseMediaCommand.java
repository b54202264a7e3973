package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * Bladerunner Message Definition:
 * Command
 * AutoPauseMedia
 * Controls whether media is automatically paused.
 */

public class ConfigureAutoPauseMediaCommand extends Command
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Tag for debugging
	 */
	public static final String TAG = ConfigureAutoPauseMediaCommand.class.getSimpleName();
	
	/**
	 * Identifier of the message
	 */
	public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_AUTO_PAUSE_MEDIA;
	
	/**
	 * Type of the message
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	
	/**
	 * Associate Setting Identifier
	 */
	public static final int ASSOCIATED_SETTING_ID = 522;
	
	/**
	 * Associate Event Identifier
	 */
	public static final int ASSOCIATED_EVENT_ID = 520;
	
	@Override
	public int getBladerunnerMessageId()
	{
		return MESSAGE_ID.id;
	}
	
	
	/**
	 * 0x01: Enable, 0x00: Disable
	 */
	private Boolean mAutoPauseMedia;
		
	/**
	 * Returns this so the value can be set in a chain before toByteArray.
	 */
	public ConfigureAutoPauseMediaCommand setAutoPauseMedia(final Boolean autoPauseMedia)
	{
		mAutoPauseMedia = autoPauseMedia;
		return this;
	}
	
	/**
	 * 0x01: Enable, 0x00: Disable
	 */
	public Boolean getAutoPauseMedia()
	{
		return mAutoPauseMedia;
	}
	
	/**
	 * Get this command's set of parameter identifiers that can be used for any purpose.
	 * @return Identifiers' set
	 */	
	public HashSet<String> getIdentifier()
	{
		return null;// No identifier is available for this command
	}
	
	/**
	 * Convert content of this command into it byte equivalent
	 * @return byte array
	 */
	@Override
	public byte[] toByteArray()
	{
		// The payload is a single byte from mAutoPauseMedia, which must be set before serializing.
		int messageSize = 1;
		ByteBuffer byteBuffer = ByteBuffer.allocate(messageSize);
		
		byteBuffer.put(MessageUtility.booleanToByte(mAutoPauseMedia));
		
		byte[] payload = byteBuffer.array();		
		// mRoute is inherited from Command. prepareMessage frames the one-byte payload with id 520
		// and the perform-command type.
		byte[] message = MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, payload, mRoute);
		
		return message;
	}

}
