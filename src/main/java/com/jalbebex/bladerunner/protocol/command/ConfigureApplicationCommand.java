package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * Bladerunner Message Definition:
 * Service
 * Configures a feature of the application
 */
public class ConfigureApplicationCommand extends Command 
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Tag for debugging
	 */
	public static final String TAG = ConfigureApplicationCommand.class.getSimpleName();
	
	/**
	 * Identifier of the message
	 */
	public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_APPLICATION;
	
	/**
	 * Type of the message
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	
	/**
	 * Associate Setting Identifier
	 */
	public static final int ASSOCIATED_SETTING_ID = 65298;
	
	/**
	 * Associate Event Identifier
	 */
	public static final int ASSOCIATED_EVENT_ID = 65309;
	
	@Override
	public int getBladerunnerMessageId()
	{
		return MESSAGE_ID.id;
	}

	
	/**
	 * Reusable Identifiers associated to the Command
	 */
	private HashSet<String> mIdentifiers = new HashSet<String>();
	
	/**
	 * Create an object with message's identifiers initialized
	 */
	public ConfigureApplicationCommand()
	{
		// These strings match the names of the parameter fields below.
		mIdentifiers.add("mFeatureID");
		mIdentifiers.add("mCharacteristic");
	}
	
	/**
	 * Enumeration of FeatureID
	 *
	 * <li/>   0: Display Readout
	 * <li/>   1:  Units
	 * <li/>   2:  Lock on Powerup
	 * <li/>   3:  Lock on Doff
	 * <li/>   4:  Enable Button Lock
	 * <li/>   5:  Enable Panic Sequence
	 * <li/>   6:  Date and Time
	 */
	public enum FeatureID
	{
		/**
		 * Each value matches the numbers accepted by setFeatureID. The setter takes an Integer,
		 * not this enum, so pass getValue().
		 */
		FeatureID_DisplayReadout(0),
		FeatureID_Units(1),
		FeatureID_LockOnPowerup(2),
		FeatureID_LockOnDoff(3),
		FeatureID_EnableButtonLock(4),
		FeatureID_EnablePanicSequence(5),
		FeatureID_DateAndTime(6);

		int value;

		FeatureID(int value)
		{
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}
	}


	/**
	 * 0: Display Readout
	 * 1: Units
	 * 2: Lock on Powerup
	 * 3: Lock on Doff
	 * 4: Enable Button Lock
	 * 5: Enable Panic Sequence
	 * 6: Date and Time
	 */
	private Integer mFeatureID;
	
	/**
	 * Characteristic: Refer to the ConfigurationData field for the use of this field
	 * The meaning of the ConfigurationData field above will change depending on the characteristic,
	 * allowing different types of configurations for each FeatureID.
	 */
	private Integer mCharacteristic;
	
	/**
	 * Each element is sent as a single byte, so only its low 8 bits reach the device.
	 */
	private int[] mConfigurationData;
	
	/**
	 * Set the FeatureID value
	 * 
	 * <li/> 0: Display Readout
	 * <li/> 1: Units
	 * <li/> 2: Lock on Powerup
	 * <li/> 3: Lock on Doff
	 * <li/> 4: Enable Button Lock
	 * <li/> 5: Enable Panic Sequence
	 * <li/> 6: Date and Time
	 *         
	 * @param featureID: The setting to configure
	 * 
	 * @return ConfigureApplicationCommand
	 */
	public ConfigureApplicationCommand setFeatureID(final Integer featureID) 
	{
		mFeatureID = featureID;
		return this;
	}
	
	/**
	 * Returns the FeatureID value.
	 * 
	 * <li/> 0: Display Readout
	 * <li/> 1: Units
	 * <li/> 2: Lock on Powerup
	 * <li/> 3: Lock on Doff
	 * <li/> 4: Enable Button Lock
	 * <li/> 5: Enable Panic Sequence
	 * <li/> 6: Date and Time
	 * 
	 * @return FeatureID
	 */
	public Integer getFeatureID()
	{
		return mFeatureID;
	}
	
	/**
	 * Set the Characteristic value
	 *         
	 * @param characteristic: Refer to the ConfigurationData field for the use of this field
	 * The meaning of the ConfigurationData field above will change depending on the characteristic,
	 * allowing different types of configurations for each FeatureID.
	 * 
	 * @return ConfigureApplicationCommand
	 */
	public ConfigureApplicationCommand setCharacteristic(final Integer characteristic) 
	{
		mCharacteristic = characteristic;
		return this;
	}
	
	/**
	 * Get the Characteristic value
	 *
	 * @return Characteristic		 
	 */
	public Integer getCharacteristic()
	{
		return mCharacteristic;
	}
	
	
	/**
	 * Set the Configuration Data array.
	 *  
	 * The length of the data is sent as an unsigned 16-bit value. Each element is sent as one byte.
	 * 
	 * @param configurationData : The Configuration Data array.
	 * 
	 * @return ConfigureApplicationCommand
	 */
	public ConfigureApplicationCommand setConfigurationData (final int[] configurationData) 
	{
		// The array is kept by reference, not copied. Changes the caller makes to it before
		// toByteArray appear in the payload.
		mConfigurationData = configurationData;
		return this;
	}
	
	/**
	 * Get the Configuration Data array
	 *         
	 * @return Configuration Data array
	 */
	public int[] getConfigurationData() 
	{
		return mConfigurationData;
	}
	
	/**
	 * Get this command's set of parameter identifiers that can be used for any purpose.
	 * @return Identifiers' set
	 */
	private HashSet<String> getIdentifier() {
		return mIdentifiers;
	}
	
	
	/**
	 * Convert content of this command into it byte equivalent
	 * 
	 * @return byte array
	 */
	@Override
	public byte[] toByteArray() 
	{
//		1. Feature ID (Unsigned 16bits)   
//		2. Characteristic (Unsigned 16bits)  
//		3. Length (Unsigned 16bits)
//		4. Configuration Data (Unsigned 8bits array of length #3)
		
		int messageSize = 2 + 2 + (mConfigurationData.length + 2);
		
		// Example: three data bytes give 2 + 2 + (3 + 2) = 9 payload bytes. mFeatureID,
		// mCharacteristic and mConfigurationData must all be set, or unboxing or .length throws
		// NullPointerException.
		ByteBuffer byteBuffer = ByteBuffer.allocate(messageSize);
		
		// ByteBuffer writes big-endian by default. shortValue keeps the low 16 bits, so 65535 is
		// sent as 0xFFFF and 65536 as 0x0000.
		byteBuffer.putShort(mFeatureID.shortValue());
		byteBuffer.putShort(mCharacteristic.shortValue());
		// The length field holds only 16 bits. An array with 65536 or more elements would still be
		// written in full, but its length would wrap.
		byteBuffer.putShort((short) mConfigurationData.length);
		
		for(int byteElement : mConfigurationData) 
		{
			// The cast keeps the low 8 bits, so 255 is sent as 0xFF and 256 as 0x00.
			byteBuffer.put((byte)byteElement);
		}	
		
		byte[] payload = byteBuffer.array();
		byte[] message = MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, payload, mRoute);
		
		return message;
	}
}
