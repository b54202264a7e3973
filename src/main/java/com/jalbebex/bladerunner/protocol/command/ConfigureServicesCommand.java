package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class ConfigureServicesCommand extends Command {
	private static final long serialVersionUID = 1L;
	public static final String TAG = ConfigureServicesCommand.class.getSimpleName();
	//Development properties
	public static final CommandEnum  MESSAGE_ID               = CommandEnum.CONFIGURE_SERVICES;
	public static final MessageType  MESSAGE_TYPE             = MessageType.PERFORM_COMMAND_TYPE;
	public static final int          ASSOCIATED_SETTING_ID    = 0xff10;
	public static final int          ASSOCIATED_EVENT_ID      = 0xff1b;

	@Override
	public int getBladerunnerMessageId(){
	return MESSAGE_ID.id;
	}

	// Properties
	private Integer mServiceID;
	private Integer mCharacteristic;
	private int[] mConfigurationData;
	/**
	* 
	* @param serviceID Service ID to configure.
	* @return Triggers for chaining commands
	*/
	public ConfigureServicesCommand setServiceID(Integer serviceID)
	{
		mServiceID = serviceID;
		return this;
	}

	/**
	* 
	* @return Service ID to configure.
	*/
	public Integer getServiceID()
	{
		return mServiceID;
	}

	/**
	* 
	* @param characteristic Which of the characteristics of the service to configure.
	* @return Triggers for chaining commands
	*/
	public ConfigureServicesCommand setCharacteristic(Integer characteristic)
	{
		mCharacteristic = characteristic;
		return this;
	}

	/**
	* 
	* @return Which of the characteristics of the service to configure.
	*/
	public Integer getCharacteristic()
	{
		return mCharacteristic;
	}

	/**
	* 
	* @param configurationData Configuration information to apply to this service and characteristic.
	* @return Triggers for chaining commands
	*/
	public ConfigureServicesCommand setConfigurationData(int[] configurationData)
	{
		mConfigurationData = configurationData;
		return this;
	}

	/**
	* 
	* @return Configuration information to apply to this service and characteristic.
	*/
	public int[] getConfigurationData()
	{
		return mConfigurationData;
	}

	/**
	* Returns an identifier for this command object.
	*
	* @return The unique identifier for this command object.
	 * <p>
	 * mServiceID
	 * mCharacteristic
	 * <p>
	*/
	private HashSet<String> mIdentifiers;
	/**
	 * This is private and returns the set built in the initializer below, not a copy.
	 */
	private HashSet<String> getIdentifier()
	{
		return mIdentifiers;
	}
	{
		// This instance initializer runs for every constructor, so each instance gets its own set
		// holding the two identifier field names.
		mIdentifiers = new HashSet<String>();

		// This command contains an identifier, let's add it to the set
		mIdentifiers.add("mServiceID");
		mIdentifiers.add("mCharacteristic");
	}

	/**
	* Generates the byte array for sending this command.
	* @return byte array for Bladerunner Message
	*/
	@Override
	public byte[] toByteArray()
	{
        // The header is the service ID, the characteristic and the data length, two bytes each,
        // followed by one byte per data element. For example, 3 data values give 6 + 3 = 9 bytes.
        int size = 2 + 2 + 2;
        // A null mConfigurationData throws NullPointerException here, before anything is written.
        size += mConfigurationData.length;
        ByteBuffer bb = ByteBuffer.allocate(size);

		bb.putShort(mServiceID.shortValue());
		bb.putShort(mCharacteristic.shortValue());
        // The length field counts elements, which equals bytes, and is written big-endian. More
        // than 32767 elements would turn negative as a short.
        bb.putShort((short) mConfigurationData.length);
		for (int value : mConfigurationData) {
			// Each int is cut to its low byte, so 0x1FF is sent as 0xFF. Only values in 0 to 255
			// survive unchanged.
			bb.put((byte) value);
		}
		byte[] payload = bb.array();

		return (MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, payload, mRoute));
	}
}
