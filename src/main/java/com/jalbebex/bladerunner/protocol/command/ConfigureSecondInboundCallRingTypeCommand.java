package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class ConfigureSecondInboundCallRingTypeCommand extends Command {
	private static final long serialVersionUID = 1L;
	public static final String TAG = ConfigureSecondInboundCallRingTypeCommand.class.getSimpleName();
	//Development properties
	public static final CommandEnum  MESSAGE_ID               = CommandEnum.CONFIGURE_SECOND_INBOUND_CALL_RING_TYPE;
	public static final MessageType  MESSAGE_TYPE             = MessageType.PERFORM_COMMAND_TYPE;
	public static final int          ASSOCIATED_SETTING_ID    = 0x0406;
	public static final int          ASSOCIATED_EVENT_ID      = 0x0404;

	@Override
	public int getBladerunnerMessageId(){
	return MESSAGE_ID.id;
	}
	/**
	 * These are the wire values for the ring type. setRingType takes the Integer from getValue();
	 * for example, RingTypeContinuous gives 2.
	 */
	public enum RingType {
		RingTypeNone (0),
		RingTypeOnce (1),
		RingTypeContinuous (2);

		int value;
		RingType(int rid)
		{
			this.value = rid;
		}

		public int getValue()
		{
			return value;
		}
	}; // RingType - Enumerated values for property

	// Properties
	private Integer mRingType;
	/**
	* 
	* @param ringType Defines the cadence of the ringing that is generated to notify the user of an incoming second call.
	* @return Triggers for chaining commands
	*/
	public ConfigureSecondInboundCallRingTypeCommand setRingType(Integer ringType)
	{
		mRingType = ringType;
		return this;
	}

	/**
	* 
	* @return Defines the cadence of the ringing that is generated to notify the user of an incoming second call.
	*/
	public Integer getRingType()
	{
		return mRingType;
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
        int size = 1;
        ByteBuffer bb = ByteBuffer.allocate(size);

		// Only the low 8 bits are sent. The enum values 0 to 2 fit, while a null mRingType throws
		// NullPointerException.
		bb.put(mRingType.byteValue());
		byte[] payload = bb.array();

		return (MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, payload, mRoute));
	}
}
