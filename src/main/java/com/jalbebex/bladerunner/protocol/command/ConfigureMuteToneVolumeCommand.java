package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class ConfigureMuteToneVolumeCommand extends Command {
	private static final long serialVersionUID = 1L;
	public static final String TAG = ConfigureMuteToneVolumeCommand.class.getSimpleName();
	//Development properties
	public static final CommandEnum  MESSAGE_ID               = CommandEnum.CONFIGURE_MUTE_TONE_VOLUME;
	public static final MessageType  MESSAGE_TYPE             = MessageType.PERFORM_COMMAND_TYPE;
	public static final int          ASSOCIATED_SETTING_ID    = 0x0402;
	public static final int          ASSOCIATED_EVENT_ID      = 0x0400;

	@Override
	public int getBladerunnerMessageId(){
	return MESSAGE_ID.id;
	}
	/**
	 * These are the wire values for the volume. setMuteToneVolume takes the Integer from
	 * getValue(); for example, VolumeLow gives 1.
	 */
	public enum MuteToneVolume {
		VolumeOff (0),
		VolumeLow (1),
		VolumeStandard (2);

		int value;
		MuteToneVolume(int rid)
		{
			this.value = rid;
		}

		public int getValue()
		{
			return value;
		}
	}; // MuteToneVolume - Enumerated values for property

	// Properties
	private Integer mMuteToneVolume;
	/**
	* 
	* @param muteToneVolume Configures the muted call tone’s headset speaker volume level.
	* @return Triggers for chaining commands
	*/
	public ConfigureMuteToneVolumeCommand setMuteToneVolume(Integer muteToneVolume)
	{
		mMuteToneVolume = muteToneVolume;
		return this;
	}

	/**
	* 
	* @return Configures the muted call tone’s headset speaker volume level.
	*/
	public Integer getMuteToneVolume()
	{
		return mMuteToneVolume;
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
		// This returns null, not an empty set, so callers must check for null before use.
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

		// Only the low 8 bits are sent. The enum values 0 to 2 fit, while a null mMuteToneVolume
		// throws NullPointerException.
		bb.put(mMuteToneVolume.byteValue());
		byte[] payload = bb.array();

		return (MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, payload, mRoute));
	}
}
