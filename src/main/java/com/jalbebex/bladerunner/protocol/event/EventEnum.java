/*
 * Maps each 16-bit event id to the Event subclass that decodes it and turns raw incoming messages
 * into typed events. resolveEvent reads the id from the message header, scans the constants in
 * declaration order and reflectively calls the matching class's byte[] constructor, which runs
 * that class's parse. getEventEnumById does the same scan without building anything. Both log an
 * error and return null when nothing fits, so callers must check for null.
 */
package com.jalbebex.bladerunner.protocol.event;

import android.util.Log;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * A new event needs a constant here whose class declares an accessible constructor taking exactly
 * byte[]; otherwise resolveEvent hits NoSuchMethodException or IllegalAccessException, logs it and
 * returns null for that id. Each event class points back to its constant through MESSAGE_ID to
 * report its id.
 */
public enum EventEnum {
	APPLICATION_ACTION_RESULT (0xFF1E, ApplicationActionResultEvent.class),
	CONFIGURE_SECOND_INBOUND_CALL_RING_TYPE (0x0404, ConfigureSecondInboundCallRingTypeEvent.class),
	PLATFORM_SPECIFIC_INSTRUMENTATION_DATA (0x0803, PlatformSpecificInstrumentationDataEvent.class),
	SET_FEATURE_LOCK (0x0F12, SetFeatureLockEvent.class),
	SET_GENES_GUID (0x0A1E, SetGenesGUIDEvent.class),
	CURRENT_SELECTED_LANGUAGE_CHANGED (0x0E1A, CurrentSelectedLanguageChangedEvent.class),
	PERIODIC_TEST_EVENT (0x0004, PeriodicTestEventEvent.class),
	SET_ONE_LONG (0x0054, SetOneLongEvent.class),
	WEARING_STATE_CHANGED (0x0200, WearingStateChangedEvent.class),
	CONFIGURE_LYNC_DIAL_TONE_ON_CALL_PRESS (0x0A32, ConfigureLyncDialToneOnCallPressEvent.class),
	CALL_STATUS_CHANGE (0x0E00, CallStatusChangeEvent.class),
	CONFIGURE_MUTE_TONE_VOLUME (0x0400, ConfigureMuteToneVolumeEvent.class),
	CONFIGURE_AUTO_TRANSFER_CALL (0x020C, ConfigureAutoTransferCallEvent.class),
	CONFIGURE_CALLER_ANNOUNCEMENT (0x0804, ConfigureCallerAnnouncementEvent.class),
	CALL_REJECT_BUTTON (0x080C, CallRejectButtonEvent.class),
	TRANSMIT_POWER_ENABLED (0x0810, TransmitPowerEnabledEvent.class),
	AUDIO_STATUS (0x0E1E, AudioStatusEvent.class),
	SET_ONE_INT (0x0053, SetOneIntEvent.class),
	SET_ONE_STRING (0x0055, SetOneStringEvent.class),
	CAPSENSE_RAW_DATA_EVENT (0x101A, CapsenseRawDataEventEvent.class),
	SET_VOLUME_CONTROL_ORIENTATION (0x0F2E, SetVolumeControlOrientationEvent.class),
	APPLICATION_CONFIGURATION_DATA (0xFF1D, ApplicationConfigurationDataEvent.class),
	SERVICE_CONFIGURATION_CHANGED (0xFF1B, ServiceConfigurationChangedEvent.class),
	SET_ANTI_STARTLE (0x0F0A, SetAntiStartleEvent.class),
	SET_DEFAULT_OUTBOUND_INTERFACE (0x0F08, SetDefaultOutboundInterfaceEvent.class),
	HAL_EQ_CHANGED (0x1104, HalEQChangedEvent.class),
	SIGNAL_STRENGTH (0x0806, SignalStrengthEvent.class),
	BLUETOOTH_DSP_LOAD_CHANGED (0x0F34, BluetoothDSPLoadChangedEvent.class),
	DISCONNECTED_DEVICE (0x0C02, DisconnectedDeviceEvent.class),
	RAW_BUTTONTEST_EVENT_ENABLE_DISABLE (0x1007, RawButtonTestEventEnableDisableEvent.class),
	CONFIGURE_A2DP (0x0A0C, ConfigureA2DPEvent.class),
	SERVICE_CALIBRATION_CHANGED (0xFF1C, ServiceCalibrationChangedEvent.class),
	CONNECTED_DEVICE (0x0C00, ConnectedDeviceEvent.class),
	SET_TIME_WEIGHTED_AVERAGE_PERIOD (0x0F10, SetTimeWeightedAveragePeriodEvent.class),
	VOCALYST_INFO_NUMBER (0x0A16, VocalystInfoNumberEvent.class),
	BLUETOOTH_DSP_STATUS_CHANGED_LONG (0x0F32, BluetoothDSPStatusChangedLongEvent.class),
	RAW_DATA_EVENT_ENABLE_DISABLE (0x100F, RawDataEventEnableDisableEvent.class),
	VOICE_RECOGNITION_TEST_EVENT (0x100B, VoiceRecognitionTestEventEvent.class),
	FLASH_BUTTON (0x080A, FlashButtonEvent.class),
	SET_ONE_BOOLEAN (0x0050, SetOneBooleanEvent.class),
	FIND_HEADSET_LED_ALERT_STATUS_CHANGED (0x0808, FindHeadsetLEDAlertStatusChangedEvent.class),
	SUBSCRIBED_SERVICE_DATA (0xFF1A, SubscribedServiceDataEvent.class),
	BLUETOOTH_DSP_STATUS_CHANGED (0x0F30, BluetoothDSPStatusChangedEvent.class),
	SET_RINGTONE_VOLUME (0x0F06, SetRingtoneVolumeEvent.class),
	SET_RINGTONE (0x0F02, SetRingtoneEvent.class),
	HAL_CONFIGURE_VOLUME (0x1102, HalConfigureVolumeEvent.class),
	CONFIGURE_SPOKEN_ANSWER_IGNORE_COMMAND (0x0A2E, ConfigureSpokenAnswerIgnoreCommandEvent.class),
	CUSTOM_BUTTON (0x0802, CustomButtonEvent.class),
	AUTO_ANSWER_ON_DON (0x0204, AutoAnswerOnDonEvent.class),
	CONFIGURE_WEARING_SENSOR_ENABLED (0x0216, ConfigureWearingSensorEnabledEvent.class),
	RAW_DATA_EVENT (0x100D, RawDataEventEvent.class),
	SCO_OPEN_TONE_ENABLE (0x0408, SCOOpenToneEnableEvent.class),
	SET_TWO_BOOLEANS (0x0060, SetTwoBooleansEvent.class),
	CONFIGURE_SIGNAL_STRENGTH_EVENT (0x0800, ConfigureSignalStrengthEventEvent.class),
	VOICE_RECOGNITION_TEST_EVENT_ENABLE_DISABLE (0x100A, VoiceRecognitionTestEventEnableDisableEvent.class),
	CONFIGURE_MUTE_REMINDER_TIMING (0x0A20, ConfigureMuteReminderTimingEvent.class),
	SET_G616 (0x0F0C, SetG616Event.class),
	CONFIGURE_AUTO_LOCK_CALL_BUTTON (0x0210, ConfigureAutoLockCallButtonEvent.class),
	SET_TWO_STRINGS (0x0061, SetTwoStringsEvent.class),
	SET_VOCALYST_PHONE_NUMBER (0x0A12, SetVocalystPhoneNumberEvent.class),
	SET_AUDIO_BANDWIDTH (0x0F04, SetAudioBandwidthEvent.class),
	MUTE_OFF_VP_ENABLE_STATUS_CHANGED (0x0407, MuteOffVPEnableStatusChangedEvent.class),
	HAL_CURRENT_SCENARIO (0x1100, HalCurrentScenarioEvent.class),
	SET_ONE_SHORT_ARRAY (0x0056, SetOneShortArrayEvent.class),
	LOW_BATTERY_VOICE_PROMPT (0x0A28, LowBatteryVoicePromptEvent.class),
	TRANSMIT_POWER_CHANGED (0x0812, TransmitPowerChangedEvent.class),
	CONFIGURE_VR_CALL_REJECT_AND_ANSWER (0x0A08, ConfigureVRCallRejectAndAnswerEvent.class),
	BATTERY_STATUS_CHANGED (0x0A1C, BatteryStatusChangedEvent.class),
	SET_ONE_BYTE_ARRAY (0x0057, SetOneByteArrayEvent.class),
	CLEAR_TOMBSTONE (0x0A3A, ClearTombstoneEvent.class),
	SET_ONE_BYTE (0x0051, SetOneByteEvent.class),
	REDIAL_BUTTON (0x080E, RedialButtonEvent.class),
	SET_PAIRING_MODE (0x0A24, SetPairingModeEvent.class),
	SET_ONE_SHORT (0x0052, SetOneShortEvent.class),
	CONFIGURE_AUTO_PAUSE_MEDIA (0x0208, ConfigureAutoPauseMediaEvent.class),
	DSP_TUNING_DATA (0x0801, DSPTuningDataEvent.class),
	SET_TIME_WEIGHTED_AVERAGE (0x0F0E, SetTimeWeightedAverageEvent.class),
	RAW_BUTTON_TEST_EVENT (0x1008, RawButtonTestEventEvent.class),
	DSP_PARAMETERS (0x0F42, DSPParametersEvent.class),
	TEST_INTERFACE_ENABLE_DISABLE (0x1000, TestInterfaceEnableDisableEvent.class);
	
	public static final String TAG = EventEnum.class.getSimpleName();
	
	/**
	 * Matched with ==, so a header id finds its constant only if MessageUtility.getMessageId
	 * returns it in the same non-negative form, e.g. 0xFF1E as 65310.
	 */
	public int id;
	/**
	 * resolveEvent looks up this class's byte[] constructor and casts the new instance to Event,
	 * so the class must extend Event or a ClassCastException escapes resolveEvent uncaught.
	 */
	public Class associatedEventClass;
	
	private EventEnum(int id, Class associatedEventClass) {
		this.id = id;
		this.associatedEventClass = associatedEventClass;
	}
	
	/**
	 * Linear scan over values() that returns the first constant with the given id, e.g. 0x0C00
	 * returns CONNECTED_DEVICE; an id absent from the table logs an error and yields null.
	 */
	public static EventEnum getEventEnumById(int id) {
		for(EventEnum eventEnum : EventEnum.values()) {
			if(eventEnum.id == id) {
				return eventEnum;
			}
		}
		Log.e(TAG, "Unknown event id: " + id);
		return null;
	}
	
	/**
	 * Takes the whole message, header included, since each event constructor skips the first 8
	 * bytes itself. Returns null when no constant has the header id or when the matching class
	 * cannot be built or fails while parsing.
	 */
	public static Event resolveEvent(byte[] message) {
		// message id is held in header bytes 6 and 7
		int header_message_id = MessageUtility.getMessageId(message);
		
		// Masking and formatting show the id as four hex digits, so 3072 logs as 0x0C00.
		Log.d(TAG, "Event message id: " + String.format("0x%04X", header_message_id & 0xFFFF));
		
		// A failed construction does not return; the loop goes on to later constants and, if none
		// succeeds, falls through to the final error log.
		for(EventEnum event : EventEnum.values()) {
			if(event.id == header_message_id) {
				try {
					@SuppressWarnings("rawtypes")
					Constructor constructor = event.associatedEventClass.getDeclaredConstructor(new Class[] { byte[].class });
					Object instance = constructor.newInstance(new Object[] { message });
					return (Event) instance;
				} catch (NoSuchMethodException e) {
					Log.e(TAG, "", e);
				} catch (InvocationTargetException e) {
					// Exceptions thrown inside a constructor, such as BufferUnderflowException
					// from a payload shorter than parse expects, arrive wrapped here; only the
					// cause is logged, at debug level.
					Log.d(TAG, "Invocation exception, underlying cause: ", e.getCause());
				} catch (InstantiationException e) {
					Log.e(TAG, "", e);
				} catch (IllegalAccessException e) {
					Log.e(TAG, "", e);
				}
			}
		}
		
		// Reached both for unknown ids and for matching ids whose construction threw, so this
		// message alone does not tell the two apart.
		Log.e(TAG, "Invalid message id!");
		return null;
	}
}
