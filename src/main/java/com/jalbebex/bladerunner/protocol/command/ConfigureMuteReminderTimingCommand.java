package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class ConfigureMuteReminderTimingCommand extends Command {
	private static final long serialVersionUID = 1L;
	public static final String TAG = ConfigureMuteReminderTimingCommand.class.getSimpleName();
	//Development properties
	public static final CommandEnum  MESSAGE_ID               = CommandEnum.CONFIGURE_MUTE_REMINDER_TIMING;
	public static final MessageType  MESSAGE_TYPE             = MessageType.PERFORM_COMMAND_TYPE;
	public static final int          ASSOCIATED_SETTING_ID    = 0x0a22;
	public static final int          ASSOCIATED_EVENT_ID      = 0x0a20;

	@Override
	public int getBladerunnerMessageId(){
	return MESSAGE_ID.id;
	}

	// Properties
	private Integer mSeconds;
	/**
	* 
	* @param seconds Defines the length of time (in seconds) after which muted call tone will warn the user that mute is active.
	* @return Triggers for chaining commands
	*/
	public ConfigureMuteReminderTimingCommand setSeconds(Integer seconds)
	{
		mSeconds = seconds;
		return this;
	}

	/**
	* 
	* @return Defines the length of time (in seconds) after which muted call tone will warn the user that mute is active.
	*/
	public Integer getSeconds()
	{
		return mSeconds;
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
		// fields.
		return null;
	}

	/**
	* Generates the byte array for sending this command.
	* @return byte array for Bladerunner Message
	*/
	@Override
	public byte[] toByteArray()
	{
        // Two bytes, because the seconds value is written as a short.
        int size = 2;
        ByteBuffer bb = ByteBuffer.allocate(size);

		// The seconds go out as a big-endian 16-bit value, so 90 becomes 0x00, 0x5A. Values above
		// 65535 lose their high bits, and a null mSeconds throws NullPointerException.
		bb.putShort(mSeconds.shortValue());
		byte[] payload = bb.array();

		return (MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, payload, mRoute));
	}
}
