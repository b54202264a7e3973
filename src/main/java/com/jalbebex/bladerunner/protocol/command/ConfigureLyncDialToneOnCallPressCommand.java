package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * 
 * ConfigureLyncDialToneOnCallPressCommand is used to configure whether the Lync dial tone is played on call button press.
 */
public class ConfigureLyncDialToneOnCallPressCommand extends Command {
	private static final long        serialVersionUID        = 1L;
	public static final String       TAG                     = ConfigureLyncDialToneOnCallPressCommand.class.getSimpleName();
	//Development properties
	public static final CommandEnum  MESSAGE_ID              = CommandEnum.CONFIGURE_LYNC_DIAL_TONE_ON_CALL_PRESS;
	public static final MessageType  MESSAGE_TYPE            = MessageType.PERFORM_COMMAND_TYPE;

	@Override
	public int getBladerunnerMessageId(){
	return MESSAGE_ID.id;
	}

	// Properties
	private Boolean mEnable;
	/**
	* 
	* @param enable Enables or disables the Lync dial tone on call press.
	* @return Triggers for chaining commands
	*/
	public ConfigureLyncDialToneOnCallPressCommand setEnable(Boolean enable)
	{
		mEnable = enable;
		return this;
	}

	/**
	* 
	* @return Whether the Lync dial tone on call press is enabled.
	*/
	public Boolean getEnable()
	{
		return mEnable;
	}

	/**
	* Returns an identifier for this command object.
	*
	* @return The unique identifier for this command object.
	 * <p>
	 * !!!   NO IDENTIFIER !!!
	 * <p>
	*/
	public HashSet<String> getIdentifier()
	{
		// This returns null rather than an empty set, because the command has no identifier
		// fields. Callers must handle null.
		return null;
	}

	/**
	* Generates the byte array for sending this command.
	* @return byte array for Bladerunner Message
	*/
	@Override
	public byte[] toByteArray()
	{
		// A one-byte payload that carries only the enable flag.
		int size = 1;
		ByteBuffer bb = ByteBuffer.allocate(size);

		// setEnable must be called first, since no default is applied here. The conversion is left
		// to MessageUtility.booleanToByte.
		bb.put(MessageUtility.booleanToByte(mEnable));
		byte[] payload = bb.array();

		return (MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, payload, mRoute));
	}
}
