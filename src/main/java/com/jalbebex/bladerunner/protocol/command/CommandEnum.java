/*
 * Maps each Bladerunner message id to the command class and result class that handle it, and
 * builds instances of either through reflection. A caller turns an id into a constant with
 * getCommandEnumById, then calls getInstance or getResultInstance on that constant to get a fresh
 * object of the mapped type. Both factory methods need the mapped class to have an accessible
 * no-argument constructor, and they log and return null when reflection fails. resolve works apart
 * from the table: it reads the id out of a received result message and always wraps it in a
 * CommandSuccessResult.
 */
package com.jalbebex.bladerunner.protocol.command;

import android.util.Log;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

/**
 * Enumeration of possible commands.
 * Each command has its own {@link Command} class and
 * its own {@link CommandResult} class.
 * The generic {@link CommandSuccessResult} will be used for commands
 * with no associated command result.
 */
public enum CommandEnum
{
	/**
	 * Each constant holds its wire message id, its Command subclass and its CommandResult
	 * subclass. The constants are not sorted by id, and lookup does not depend on order unless two
	 * ids are equal. Four constants name a dedicated result class: DSP_TUNING_MESSAGE,
	 * PLATFORM_SPECIFIC_INSTRUMENTATION_MESSAGE, RAW_DATA_COMMAND and
	 * RAW_DATA_EVENT_ENABLE_DISABLE. All the others fall back to CommandSuccessResult.
	 */
	SET_ONE_SHORT(82,SetOneShortCommand.class,CommandSuccessResult.class),
	SET_SCO_OPEN_TONE_ENABLE(1032,SetSCOOpenToneEnableCommand.class,CommandSuccessResult.class),
	RAW_BUTTONTEST_EVENT_ENABLE_DISABLE(4103,RawButtonTestEventEnableDisableCommand.class,CommandSuccessResult.class),
	CONFIGURE_VR_CALL_REJECT_AND_ANSWER(2568,ConfigureVRCallRejectAndAnswerCommand.class,CommandSuccessResult.class),
	DSP_TUNING_MESSAGE(2049,DSPTuningMessageCommand.class,DSPTuningMessageResult.class),
	CONFIGURE_SPOKEN_ANSWER_IGNORE_COMMAND(2606,ConfigureSpokenAnswerIgnoreCommandCommand.class,CommandSuccessResult.class),
	START_GENERATING_EVENTS(1,StartGeneratingEventsCommand.class,CommandSuccessResult.class),
	CONFIGURE_FIND_HEADSET_LED_ALERT(2056,ConfigureFindHeadsetLEDAlertCommand.class,CommandSuccessResult.class),
	SET_DSP_PARAMETERS(3906,SetDSPParametersCommand.class,CommandSuccessResult.class),
	SET_RINGTONE_VOLUME(3846,SetRingtoneVolumeCommand.class,CommandSuccessResult.class),
	SET_VOLUME_CONTROL_ORIENTATION(3886,SetVolumeControlOrientationCommand.class,CommandSuccessResult.class),
	SET_OVER_THE_AIR_SUBSCRIPTION(3878,SetOverTheAirSubscriptionCommand.class,CommandSuccessResult.class),
	SET_AUTO_CONNECT_TO_MOBILE(3872,SetAutoConnectToMobileCommand.class,CommandSuccessResult.class),
	SET_ONE_LONG(84,SetOneLongCommand.class,CommandSuccessResult.class),
	CONFIGURE_CALLER_ANNOUNCEMENT(2052,ConfigureCallerAnnouncementCommand.class,CommandSuccessResult.class),
	SEND_DEVICE_ATTACHED_EVENT(260,SendDeviceAttachedEventCommand.class,CommandSuccessResult.class),
	AUTO_ANSWER_ON_DON(516,AutoAnswerOnDonCommand.class,CommandSuccessResult.class),
	SET_DEFAULT_OUTBOUND_INTERFACE(3848,SetDefaultOutboundInterfaceCommand.class,CommandSuccessResult.class),
	BUTTON_SIMULATION(4098,ButtonSimulationCommand.class,CommandSuccessResult.class),
	/**
	 * Ids from 65280 up do not fit a signed short; 65283 is 0xFF03. They still match because
	 * resolve reads the id as an unsigned value into an int.
	 */
	PERFORM_APPLICATION_ACTION(65283,PerformApplicationActionCommand.class,CommandSuccessResult.class),
	REMOVE_PARTITION_INFORMATION(3612,RemovePartitionInformationCommand.class,CommandSuccessResult.class),
	SET_VOCALYST_PHONE_NUMBER(2578,SetVocalystPhoneNumberCommand.class,CommandSuccessResult.class),
	SET_GENES_GUID(2590,SetGenesGUIDCommand.class,CommandSuccessResult.class),
	REDIAL(3598,RedialCommand.class,CommandSuccessResult.class),
	CONFIGURE_SECOND_INBOUND_CALL_RING_TYPE(1028,ConfigureSecondInboundCallRingTypeCommand.class,CommandSuccessResult.class),
	SET_ONE_BYTE_ARRAY(87,SetOneByteArrayCommand.class,CommandSuccessResult.class),
	HAL_CONFIGURE_EQ(4356,HalConfigureEQCommand.class,CommandSuccessResult.class),
	CONFIGURE_MUTE_REMINDER_TIMING(2592,ConfigureMuteReminderTimingCommand.class,CommandSuccessResult.class),
	THROW_COMMAND_EXCEPTION(256,ThrowCommandExceptionCommand.class,CommandSuccessResult.class),
	SET_ANTI_STARTLE(3850,SetAntiStartleCommand.class,CommandSuccessResult.class),
	SET_TWO_BOOLEANS(96,SetTwoBooleansCommand.class,CommandSuccessResult.class),
	MFI_TEST(4120,MFITestCommand.class,CommandSuccessResult.class),
	BLUETOOTH_DSP_SEND_MESSAGE_LONG(3890,BluetoothDSPSendMessageLongCommand.class,CommandSuccessResult.class),
	SET_AUDIO_BANDWIDTH(3844,SetAudioBandwidthCommand.class,CommandSuccessResult.class),
	MAKE_CALL(3596,MakeCallCommand.class,CommandSuccessResult.class),
	SET_AUDIO_TRANSMIT_GAIN(3592,SetAudioTransmitGainCommand.class,CommandSuccessResult.class),
	CALL_END(3590,CallEndCommand.class,CommandSuccessResult.class),
	CONFIGURE_LYNC_DIAL_TONE_ON_CALL_PRESS(2610,ConfigureLyncDialToneOnCallPressCommand.class,CommandSuccessResult.class),
	SEND_COMMAND_SUCCESS_PACKET_WITH_LENGTH(257,SendCommandSuccessPacketWithLengthCommand.class,CommandSuccessResult.class),
	CLEAR_TOMBSTONE(2618,ClearTombstoneCommand.class,CommandSuccessResult.class),
	CONFIGURE_MUTE_OFF_VP(1031,ConfigureMuteOffVPCommand.class,CommandSuccessResult.class),
	BLUETOOTH_DSP_LOAD(3892,BluetoothDSPLoadCommand.class,CommandSuccessResult.class),
	SET_TWO_STRINGS(97,SetTwoStringsCommand.class,CommandSuccessResult.class),
	SET_PAIRING_MODE(2596,SetPairingModeCommand.class,CommandSuccessResult.class),
	CLOSE_PHYSICAL_CONNECTION(259,ClosePhysicalConnectionCommand.class,CommandSuccessResult.class),
	SUBSCRIBE_TO_SERVICES(65290,SubscribeToServicesCommand.class,CommandSuccessResult.class),
	SET_INTELLISTAND_AUTO_ANSWER(3870,SetIntellistandAutoAnswerCommand.class,CommandSuccessResult.class),
	SET_MOBILE_VOICE_COMMANDS(3884,SetMobileVoiceCommandsCommand.class,CommandSuccessResult.class),
	SET_SYSTEM_TONE_VOLUME(3880,SetSystemToneVolumeCommand.class,CommandSuccessResult.class),
	TEXT_TO_SPEECH_TEST(4108,TextToSpeechTestCommand.class,CommandSuccessResult.class),
	SET_TIME_WEIGHTED_AVERAGE_PERIOD(3856,SetTimeWeightedAveragePeriodCommand.class,CommandSuccessResult.class),
	CALIBRATE_SERVICES(65281,CalibrateServicesCommand.class,CommandSuccessResult.class),
	BLUETOOTH_DSP_SEND_MESSAGE(3888,BluetoothDSPSendMessageCommand.class,CommandSuccessResult.class),
	SET_TIME_WEIGHTED_AVERAGE(3854,SetTimeWeightedAverageCommand.class,CommandSuccessResult.class),
	PLATFORM_SPECIFIC_INSTRUMENTATION_MESSAGE(2051,PlatformSpecificInstrumentationMessageCommand.class,PlatformSpecificInstrumentationMessageResult.class),
	SET_BLUETOOTH_ENABLED(3876,SetBluetoothEnabledCommand.class,CommandSuccessResult.class),
	CONFIGURE_AUTO_PAUSE_MEDIA(520,ConfigureAutoPauseMediaCommand.class,CommandSuccessResult.class),
	ENABLE_TXPOWER_REPORTING(2064,EnableTxPowerReportingCommand.class,CommandSuccessResult.class),
	CONFIGURE_SERVICES(65280,ConfigureServicesCommand.class,CommandSuccessResult.class),
	SET_POWER_LEVEL(3882,SetPowerLevelCommand.class,CommandSuccessResult.class),
	SET_ONE_BOOLEAN(80,SetOneBooleanCommand.class,CommandSuccessResult.class),
	SET_ONE_STRING(85,SetOneStringCommand.class,CommandSuccessResult.class),
	SEND_DEVICE_DETACHED_EVENT(261,SendDeviceDetachedEventCommand.class,CommandSuccessResult.class),
	SET_TONE_CONTROL(3866,SetToneControlCommand.class,CommandSuccessResult.class),
	CONFIGURE_WEARING_SENSOR_ENABLED(534,ConfigureWearingSensorEnabledCommand.class,CommandSuccessResult.class),
	CONFIGURE_APPLICATION(65282,ConfigureApplicationCommand.class,CommandSuccessResult.class),
	DSP_UPDATE_PARAMETERS(3908,DSPUpdateParametersCommand.class,CommandSuccessResult.class),
	CONFIGURE_AUTO_TRANSFER_CALL(524,ConfigureAutoTransferCallCommand.class,CommandSuccessResult.class),
	HAL_CONFIGURE_VOLUME(4354,HalConfigureVolumeCommand.class,CommandSuccessResult.class),
	VOICE_RECOGNITION_TEST_EVENT_ENABLE_DISABLE(4106,VoiceRecognitionTestEventEnableDisableCommand.class,CommandSuccessResult.class),
	CONFIGURE_MUTE_TONE_VOLUME(1024,ConfigureMuteToneVolumeCommand.class,CommandSuccessResult.class),
	SET_STOP_AUTO_CONNECT_ON_DOCK(3874,SetStopAutoConnectOnDockCommand.class,CommandSuccessResult.class),
	VOCALYST_INFO_NUMBER(2582,VocalystInfoNumberCommand.class,CommandSuccessResult.class),
	HAL_CURRENT_SCENARIO(4352,HalCurrentScenarioCommand.class,CommandSuccessResult.class),
	CAPSENSE_TEST(4122,CapsenseTestCommand.class,CommandSuccessResult.class),
	INDIRECT_EVENT_SIMULATION(4100,IndirectEventSimulationCommand.class,CommandSuccessResult.class),
	SET_ONE_INT(83,SetOneIntCommand.class,CommandSuccessResult.class),
	SET_ONE_SHORT_ARRAY(86,SetOneShortArrayCommand.class,CommandSuccessResult.class),
	TEST_INTERFACE_ENABLE_DISABLE(4096,TestInterfaceEnableDisableCommand.class,CommandSuccessResult.class),
	CONFIGURE_SIGNAL_STRENGTH_EVENTS(2048,ConfigureSignalStrengthEventsCommand.class,CommandSuccessResult.class),
	CONFIGURE_CURRENT_LANGUAGE(3610,ConfigureCurrentLanguageCommand.class,CommandSuccessResult.class),
	SET_ONE_BYTE(81,SetOneByteCommand.class,CommandSuccessResult.class),
	SET_AUDIO_SENSING(3868,SetAudioSensingCommand.class,CommandSuccessResult.class),
	SET_G616(3852,SetG616Command.class,CommandSuccessResult.class),
	RAW_DATA_COMMAND(4112,RawDataCommandCommand.class,RawDataCommandResult.class),
	SET_FEATURE_LOCK(3858,SetFeatureLockCommand.class,CommandSuccessResult.class),
	CALL_ANSWER(3588,CallAnswerCommand.class,CommandSuccessResult.class),
	RAW_DATA_EVENT_ENABLE_DISABLE(4110,RawDataEventEnableDisableCommand.class,RawDataEventEnableDisableResult.class),
	SET_RINGTONE(3842,SetRingtoneCommand.class,CommandSuccessResult.class),
	SEND_COMMAND_EXCEPTION_PACKET_WITH_LENGTH(258,SendCommandExceptionPacketWithLengthCommand.class,CommandSuccessResult.class),
	CONFIGURE_AUTO_LOCK_CALL_BUTTON(528,ConfigureAutoLockCallButtonCommand.class,CommandSuccessResult.class),
	CONFIGURE_A2DP(2572,ConfigureA2DPCommand.class,CommandSuccessResult.class),
	SET_PASSWORD(3862,SetPasswordCommand.class,CommandSuccessResult.class);
	
		
	/**
	 * Log tag shared by every lookup and factory method below.
	 */
	public static final String TAG = CommandEnum.class.getSimpleName();
	/**
	 * Bladerunner message id associated to this command
	 */
	public int id;
	
	/**
	 * Class of the command 
	 */
	private Class commandClass;
	
	
	/**
	 * Class of the command result 
	 */
	private Class commandResponseClass;
	
	/**
	 * Stores the three values unchanged; no check is made that the classes really extend Command
	 * and CommandResult.
	 */
	private CommandEnum (int id, Class commandClass, Class commandResponseClass)
	{
		this.id = id;
		this.commandClass = commandClass;
		this.commandResponseClass = commandResponseClass;
	}
	
	/**
	 * Get the CommandEnum associated to the given message id.
	 * @param id Message id for a command
	 * @return the associated CommandEnum. Returns null if the id is unknown. 
	 */
	public static CommandEnum getCommandEnumById(int id)
	{
		// Linear scan over values(), which returns a new array on every call. If two constants
		// shared an id, the first one in declaration order would win.
		for (CommandEnum commandEnum : CommandEnum.values())
		{
			if (commandEnum.id == id)
			{
				return commandEnum;
			}
		}
		
		// An unknown id is logged at error level rather than thrown, so callers must handle the
		// null returned below before calling getInstance or getResultInstance.
		Log.e(TAG, "Unknown command id: " + id);
		
		return null;
	}
	
	/**
	 * Instanciate a new Command object of the type of this CommandEnum
	 * @return a Command object
	 */
	public Command getInstance()
	{
		Command command = null;
		
		try
		{
			// getDeclaredConstructor with no arguments finds only a zero-argument constructor. A
			// command class with only parameterised constructors lands in the
			// NoSuchMethodException branch.
			Constructor commandClassConstructor = commandClass.getDeclaredConstructor();
			// The cast is not guarded: a mapped class that is not a Command would throw
			// ClassCastException, which none of the catch blocks below handle.
			command = (Command) commandClassConstructor.newInstance();
		}
		catch (NoSuchMethodException exception)
		{
			Log.d(TAG, "", exception);
		}
		catch (InvocationTargetException exception)
		{
			// Logs the exception thrown inside the command's own constructor rather than the
			// reflective wrapper, so the real failure shows in the log.
			Log.d(TAG, "Invocation exception, underlying cause: ", exception.getCause());
		}
		catch (InstantiationException exception)
		{
			Log.d(TAG, "", exception);
		}
		catch (IllegalAccessException exception)
		{
			Log.d(TAG, "", exception);
		}
				
		// Every caught failure leaves command null, so null is the single signal to the caller
		// that no instance could be built.
		if (command == null)
		{
			Log.d(TAG, "Instantiation failed!");
		}
		
		return command;
	}
	
	/**
	 * Instanciate a new CommandResult object of the type of this CommandEnum
	 * @return a CommandResult object
	 */
	public CommandResult getResultInstance()
	{
		CommandResult commandResponse = null;
		try
		{
			// Same reflective path as getInstance, applied to the result class. For
			// CommandSuccessResult this picks the no-argument constructor, which leaves the
			// internal id at -1 and the message id unset until something else fills it.
			Constructor commandResponseClassConstructor =  commandResponseClass.getDeclaredConstructor();
			commandResponse = (CommandResult) commandResponseClassConstructor.newInstance();
		}
		catch (NoSuchMethodException exception)
		{
			Log.d(TAG, "", exception);
		}
		catch (InvocationTargetException exception)
		{
			// As in getInstance, the underlying cause is logged instead of the
			// InvocationTargetException itself.
			Log.d(TAG, "Invocation exception, underlying cause: ", exception.getCause());
		}
		catch (InstantiationException exception)
		{
			Log.d(TAG, "", exception);
		}
		catch (IllegalAccessException exception)
		{
			Log.d(TAG, "", exception);
		}
				
		// A null here means the result class could not be built; callers get no exception to tell
		// the failure apart.
		if (commandResponse == null)
		{
			Log.d(TAG, "Instantiation failed!");
		}
		
		return commandResponse;
	}
	
	/**
	 * Builds the response object fitting a received command result message. 
	 * @param responseBytes is a CommandResult message received from the accessory
	 * @return a generic CommandSuccessResult carrying the message id found in the message. 
	 */
	public static CommandResult resolve(final byte[] responseBytes)
	{
		// Precondition: responseBytes must be non-null and at least 8 bytes long, otherwise
		// reading indexes 6 and 7 throws before anything is logged.
		CommandResult commandResult = null;
		
		// Message id is an unsigned big-endian 16-bit value at bytes 6 and 7
		int messageId = (((responseBytes[6] & 0xFF) << 8) + (responseBytes[7] & 0xFF));
		// Worked example: bytes 0x0A and 0x0C give (10 << 8) + 12 = 2572, the CONFIGURE_A2DP id.
		// Bytes 0xFF and 0x03 give 65283 rather than a negative number, because each byte is
		// masked with 0xFF before shifting. Only those two bytes are copied out for the hex log
		// line.
		Log.d(TAG, "Received command result id: " + MessageUtility.bytesToHexString(Arrays.copyOfRange(responseBytes, 6, 8), false));

		// The switch has only a default branch, so every id, known or not, takes the same path.
		// The result classes named in the table are never consulted here.
		switch (messageId)
		{
			default:
			{
				// Uses -1 as the internal id, the same value the no-argument CommandSuccessResult
				// constructor sets, and records the message id read above so
				// getBladerunnerMessageId returns it.
				commandResult = new CommandSuccessResult(-1, messageId);
				break;
			}
		}
		
		return commandResult;
	}
}
