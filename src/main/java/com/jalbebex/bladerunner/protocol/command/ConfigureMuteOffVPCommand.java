package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * This sets the unmute voice prompt state. The payload is a single byte holding the enabled flag.
 */
public class ConfigureMuteOffVPCommand extends Command {
	private static final long serialVersionUID = 1L;
	public static final String TAG = ConfigureMuteOffVPCommand.class.getSimpleName();
	//Development properties
	public static final CommandEnum  MESSAGE_ID               = CommandEnum.CONFIGURE_MUTE_OFF_VP;
	public static final MessageType  MESSAGE_TYPE             = MessageType.PERFORM_COMMAND_TYPE;
	public static final int          ASSOCIATED_SETTING_ID    = 0x0407;
	public static final int          ASSOCIATED_EVENT_ID      = 0x0407;

	@Override
	public int getBladerunnerMessageId(){
	return MESSAGE_ID.id;
	}

	// Properties
	private Boolean mEnabled;
	/**
	* 
	* @param enabled The enabled parameter identifies the state of the unmute prompt.
	* @return Triggers for chaining commands
	*/
	public ConfigureMuteOffVPCommand setEnabled(Boolean enabled)
	{
		mEnabled = enabled;
		return this;
	}

	/**
	* 
	* @return The enabled parameter identifies the state of the unmute prompt.
	*/
	public Boolean getEnabled()
	{
		return mEnabled;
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
		// This returns null, not an empty set, so callers must check before iterating.
		return null;
	}

	/**
	* Generates the byte array for sending this command.
	* @return byte array for Bladerunner Message
	*/
	@Override
	public byte[] toByteArray()
	{
        int size = 1;
        ByteBuffer bb = ByteBuffer.allocate(size);

		// No default is applied here, so setEnabled must be called before building the message.
		bb.put(MessageUtility.booleanToByte(mEnabled));
		byte[] payload = bb.array();

		return (MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, payload, mRoute));
	}
}
