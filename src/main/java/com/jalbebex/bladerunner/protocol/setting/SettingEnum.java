/*
 * Maps each numeric setting id to a pair of request and response classes, and builds instances of
 * those classes by reflection. getSettingEnumById and resolveSettingsResponse both scan values()
 * linearly and use the first constant whose id matches. resolveSettingsResponse reads the id out
 * of a raw message and passes the whole message to the response class's (int, byte[]) constructor,
 * which parses it. getRequestInstance and getResponseInstance instead call a no-argument
 * constructor on the classes bound to one constant. The checked reflection exceptions are caught,
 * logged and turned into a null return, so callers must check for null.
 */
package com.jalbebex.bladerunner.protocol.setting;

import android.util.Log;

import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Class and Constructor are used as raw types, so the reflective calls are unchecked. A class of
 * the wrong kind only shows up at the casts to SettingsRequest or SettingsResponse, as a
 * ClassCastException that none of the catch blocks handle.
 */
@SuppressWarnings({"rawtypes", "unchecked", "unused"})
public enum SettingEnum {
    // Each constant binds an id to its request and response classes. For the reflective paths
    // below to work, the request class needs a no-argument constructor, and the response class
    // needs both a no-argument constructor and an (int, byte[]) constructor, as
    // SignalStrengthConfigurationResponse has. Adding a setting means adding a constant here whose
    // classes meet this.
    G616(0x0F0C, G616Request.class, G616Response.class),
    MUTE_REMINDER_TIMING(0x0A22, MuteReminderTimingRequest.class, MuteReminderTimingResponse.class),
    GET_AUTO_LOCK_CALL_BUTTON(0x0212, GetAutoLockCallButtonRequest.class, GetAutoLockCallButtonResponse.class),
    INDIRECT_EVENT_SIMULATION_CAPABILITIES(0x1003, IndirectEventSimulationCapabilitiesRequest.class, IndirectEventSimulationCapabilitiesResponse.class),
	CONNECTION_STATUS(0x0C00, ConnectionStatusRequest.class, ConnectionStatusResponse.class),
	TIME_WEIGHTED_AVERAGE_PERIOD(0x0F10, TimeWeightedAveragePeriodRequest.class,
			TimeWeightedAveragePeriodResponse.class),
	PAIRING_MODE(0x0A26, PairingModeRequest.class, PairingModeResponse.class),
	VR_CALL_REJECT_AND_ANSWER(0x0A0A, VRCallRejectAndAnswerRequest.class,
			VRCallRejectAndAnswerResponse.class),
	SUPPORTED_LANGUAGES(0x0E1B, SupportedLanguagesRequest.class,
            SupportedLanguagesResponse.class),
	SPOKEN_ANSWER_IGNORE_COMMAND(0x0A30, SpokenAnswerIgnoreCommandRequest.class,
			SpokenAnswerIgnoreCommandResponse.class),
	ANTI_STARTLE(0x0F0A, AntiStartleRequest.class, AntiStartleResponse.class),
	GET_DSP_PARAMETERS(0x0F42, GetDSPParametersRequest.class, GetDSPParametersResponse.class),
	GET_DEVICE_INFO(0xFF18, GetDeviceInfoRequest.class, GetDeviceInfoResponse.class),
	QUERY_APPLICATION_CONFIGURATION_DATA(0xFF12, QueryApplicationConfigurationDataRequest.class,
			QueryApplicationConfigurationDataResponse.class),
	ONE_BYTE_ARRAY(0x0057, OneByteArrayRequest.class, OneByteArrayResponse.class),
	PASSWORD(0x0F16, PasswordRequest.class, PasswordResponse.class),
	THROW_SETTING_EXCEPTION(0x0100, ThrowSettingExceptionRequest.class,
			ThrowSettingExceptionResponse.class), PRODUCT_NAME(0x0A00, ProductNameRequest.class,
			ProductNameResponse.class),
	GET_MUTE_TONE_VOLUME(0x0402, GetMuteToneVolumeRequest.class, GetMuteToneVolumeResponse.class),
	SINGLE_NVRAM_CONFIGURATION_READ(0x1009, SingleNVRAMConfigurationReadRequest.class,
			SingleNVRAMConfigurationReadResponse.class),
	POWER_LEVEL(0x0F2A, PowerLevelRequest.class, PowerLevelResponse.class),
	GET_PARTITION_INFORMATION(0x0E1C, GetPartitionInformationRequest.class,
			GetPartitionInformationResponse.class),
	WEARING_STATE(0x0202, WearingStateRequest.class, WearingStateResponse.class),
	DEVICE_STATUS_CAPABILITIES(0x1005, DeviceStatusCapabilitiesRequest.class,
			DeviceStatusCapabilitiesResponse.class),
	TWO_STRINGS(0x0061, TwoStringsRequest.class, TwoStringsResponse.class),
	PROTECTED_STATE(0x0F18, ProtectedStateRequest.class, ProtectedStateResponse.class),
	FIRMWARE_VERSION(0x0A04, FirmwareVersionRequest.class, FirmwareVersionResponse.class),
	USB_PID(0x0A02, USBPIDRequest.class, USBPIDResponse.class), ONE_STRING(0x0055,
			OneStringRequest.class, OneStringResponse.class),
	TONE_CONTROLS(0x0F1A, ToneControlsRequest.class, ToneControlsResponse.class),
	WEARING_SENSOR_ENABLED(0x0214, WearingSensorEnabledRequest.class,
			WearingSensorEnabledResponse.class),
	CUSTOM_DEVICE_STATUS(0x1007, CustomDeviceStatusRequest.class, CustomDeviceStatusResponse.class),
	SIGNAL_STRENGTH_CONFIGURATION(0x0806, SignalStrengthConfigurationRequest.class,
			SignalStrengthConfigurationResponse.class),
	BATTERY_INFO(0x0A1A, BatteryInfoRequest.class, BatteryInfoResponse.class),
	GENES_GUID(0x0A1E, GenesGUIDRequest.class, GenesGUIDResponse.class),
	GET_SECOND_INBOUND_CALL_RING_TYPE(0x0406, GetSecondInboundCallRingTypeRequest.class,
			GetSecondInboundCallRingTypeResponse.class),
	BLUETOOTH_ENABLED(0x0F24, BluetoothEnabledRequest.class, BluetoothEnabledResponse.class),
	ONE_BYTE(0x0051, OneByteRequest.class, OneByteResponse.class),
	OVER_THE_AIR_SUBSCRIPTION(0x0F26, OverTheAirSubscriptionRequest.class,
			OverTheAirSubscriptionResponse.class),
	CALLER_ANNOUNCEMENT(0x0804, CallerAnnouncementRequest.class, CallerAnnouncementResponse.class),
	ONE_INT(0x0053, OneIntRequest.class, OneIntResponse.class),
	SYSTEM_TONE_VOLUME(0x0F28, SystemToneVolumeRequest.class, SystemToneVolumeResponse.class),
	AUTO_CONNECT_TO_MOBILE(0x0F20, AutoConnectToMobileRequest.class,
			AutoConnectToMobileResponse.class),
	SPOKEN_LANGUAGE(0x0E1A, SpokenLanguageRequest.class, SpokenLanguageResponse.class),
	TXPOWER_REPORTING(0x0810, TxPowerReportingRequest.class, TxPowerReportingResponse.class),
	ONE_BOOLEAN(0x0050, OneBooleanRequest.class, OneBooleanResponse.class),
	VOCALYST_PHONE_NUMBER(0x0A10, VocalystPhoneNumberRequest.class,
			VocalystPhoneNumberResponse.class),
	BANDWIDTHS(0x0F04, BandwidthsRequest.class, BandwidthsResponse.class),
	BUTTON_SIMULATION_CAPABILITIES(0x1001, ButtonSimulationCapabilitiesRequest.class,
			ButtonSimulationCapabilitiesResponse.class),
	GET_SUPPORTED_DSP_CAPABILITIES(0x0F40, GetSupportedDSPCapabilitiesRequest.class,
			GetSupportedDSPCapabilitiesResponse.class),
	RINGTONES(0x0F02, RingtonesRequest.class, RingtonesResponse.class),
	ONE_SHORT(0x0052, OneShortRequest.class, OneShortResponse.class), ONE_LONG(0x0054,
			OneLongRequest.class, OneLongResponse.class), ONE_SHORT_ARRAY(0x0056,
			OneShortArrayRequest.class, OneShortArrayResponse.class),
	STOP_AUTO_CONNECT_ON_DOCK(0x0F22, StopAutoConnectOnDockRequest.class,
			StopAutoConnectOnDockResponse.class),
	HAL_CURRENT_SCENARIO(0x1100, HalCurrentScenarioRequest.class, HalCurrentScenarioResponse.class),
	DEFAULT_OUTBOUND_INTERFACE(0x0F08, DefaultOutboundInterfaceRequest.class,
			DefaultOutboundInterfaceResponse.class),
	QUERY_SERVICES_CALIBRATION_DATA(0xFF11, QueryServicesCalibrationDataRequest.class,
			QueryServicesCalibrationDataResponse.class),
	HAL_CURRENT_VOLUME(0x1102, HalCurrentVolumeRequest.class, HalCurrentVolumeResponse.class),
	CURRENT_SIGNAL_STRENGTH(0x0800, CurrentSignalStrengthRequest.class,
			CurrentSignalStrengthResponse.class),
	TOMBSTONE(0x0A38, TombstoneRequest.class, TombstoneResponse.class),
	AUTO_ANSWER_ON_DON(0x0206, AutoAnswerOnDonRequest.class, AutoAnswerOnDonResponse.class),
	TWO_BOOLEANS(0x0060, TwoBooleansRequest.class, TwoBooleansResponse.class),
	LED_STATUS(0x0E20, LEDStatusRequest.class, LEDStatusResponse.class),
	LYNC_DIAL_TONE_ON_CALL_PRESS(0x0A34, LyncDialToneOnCallPressRequest.class,
			LyncDialToneOnCallPressResponse.class),
	A2DP_IS_ENABLED(0x0A0E, A2DPIsEnabledRequest.class, A2DPIsEnabledResponse.class),
	AUDIO_STATUS(0x0E1E, AudioStatusRequest.class, AudioStatusResponse.class),
	GET_SCO_OPEN_TONE_ENABLE(0x0408, GetSCOOpenToneEnableRequest.class,
			GetSCOOpenToneEnableResponse.class),
	HAL_CURRENT_EQ(0x1104, HalCurrentEQRequest.class, HalCurrentEQResponse.class),
	QUERY_SERVICES_DATA(0xFF13, QueryServicesDataRequest.class, QueryServicesDataResponse.class),
	FIND_HEADSET_LED_ALERT_STATUS(0x0808, FindHeadsetLEDAlertStatusRequest.class,
			FindHeadsetLEDAlertStatusResponse.class),
	DEVICE_INTERFACES(0x0F00, DeviceInterfacesRequest.class, DeviceInterfacesResponse.class),
	MANUFACTURER(0x0A36, ManufacturerRequest.class, ManufacturerResponse.class), FEATURE_LOCK(
			0x0F12, FeatureLockRequest.class, FeatureLockResponse.class),
	QUERY_SERVICES_CONFIGURATION_DATA(0xFF10, QueryServicesConfigurationDataRequest.class,
			QueryServicesConfigurationDataResponse.class),
	TIME_WEIGHTED_AVERAGE(0x0F0E, TimeWeightedAverageRequest.class,
			TimeWeightedAverageResponse.class),
	INTELLISTAND_AUTO_ANSWER(0x0F1E, IntellistandAutoAnswerRequest.class,
			IntellistandAutoAnswerResponse.class), RINGTONE_VOLUMES(0x0F06,
			RingtoneVolumesRequest.class, RingtoneVolumesResponse.class), AUTO_PAUSE_MEDIA(0x020A,
			AutoPauseMediaRequest.class, AutoPauseMediaResponse.class), VOCALYST_INFO_NUMBER(0x0A14,
			VocalystInfoNumberRequest.class, VocalystInfoNumberResponse.class),
	HAL_GENERIC(0x1106, HalGenericRequest.class, HalGenericResponse.class), AUDIO_SENSING(0x0F1C,
			AudioSensingRequest.class, AudioSensingResponse.class), CALL_STATUS(0x0E02,
			CallStatusRequest.class, CallStatusResponse.class), DEVICE_STATUS(0x1006,
			DeviceStatusRequest.class, DeviceStatusResponse.class), GET_MUTE_OFF_VP(0x0407,
			GetMuteOffVPRequest.class, GetMuteOffVPResponse.class),
	AUTO_TRANSFER_CALL(0x020E, AutoTransferCallRequest.class, AutoTransferCallResponse.class),
	MOBILE_VOICE_COMMANDS(0x0F2C, MobileVoiceCommandsRequest.class,
            MobileVoiceCommandsResponse.class), LED_PATTERN(0x100B, LEDPatternRequest.class,
			LEDPatternResponse.class), VOLUME_CONTROL_ORIENTATION(0x0F2E,
			VolumeControlOrientationRequest.class, VolumeControlOrientationResponse.class);

    public static final String TAG = SettingEnum.class.getSimpleName();

    // Built through getDeclaredConstructor().newInstance() in getRequestInstance; the cast there
    // requires it to extend SettingsRequest.
    private Class associatedRequestClass;
    // Used by resolveSettingsResponse through its (int, byte[]) constructor, and by
    // getResponseInstance through its no-argument one.
    private Class associatedResponseClass;
    // Setting id compared against message ids by both static lookups, and returned from
    // getBladerunnerMessageId by the setting classes through their MESSAGE_ID.id.
    public int id;

    SettingEnum(int id, Class associatedRequestClass, Class associatedResponseClass) {
        this.id = id;
        this.associatedRequestClass = associatedRequestClass;
        this.associatedResponseClass = associatedResponseClass;
    }

    // Linear scan that returns the first constant whose id equals the argument; for example,
    // 0x0A1A returns BATTERY_INFO. An id that no constant has is logged as an error and yields
    // null, not an exception as Enum.valueOf would give.
    public static SettingEnum getSettingEnumById(int id) {
        for (SettingEnum settingEnum : SettingEnum.values()) {
            if (settingEnum.id == id) {
                return settingEnum;
            }
        }
        Log.e(TAG, "Unknown setting id: " + id);
        return null;
    }

    /**
     * Determine, parse and return the Settings response message.
     * 
     * @param message byte array to resolve settings ID from and parse into correct response class
     * @return correct SettingsResponse object that corresponds to the message
     */
    public static SettingsResponse resolveSettingsResponse(byte[] message) {
        Constructor response;
        Object obj;
        // The value from getMessageId is compared unmasked with each constant's id below, so a
        // match needs it in the same numeric form as the ids declared above.
        int settingsMessageId = MessageUtility.getMessageId(message);
        // Masked to 16 bits only for the log text.
        Log.d(TAG, "Processing settings id: " + String.format("0x%04X", settingsMessageId & 0xFFFF));
        // If construction fails after a match, the exception is logged and scanning continues. A
        // null at the end therefore means either that no constant matched or that every matching
        // constructor failed, and both cases log the same invalid-id error.
        for (SettingEnum value : SettingEnum.values()) {
            if (value.id == settingsMessageId) {
                try {
                    // Looks up the (int, byte[]) constructor, which in the response classes calls
                    // parse on the message. A class without this constructor ends in the
                    // NoSuchMethodException branch.
                    response =
							value.associatedResponseClass.getDeclaredConstructor(new Class[] {
									int.class, byte[].class });
                    // Passes -1 as the request id, the same value the no-argument response
                    // constructors give to super, so a response built here is not tied to any
                    // request id.
                    obj = response.newInstance(-1, message);
                    return (SettingsResponse) obj;
                }
                catch (NoSuchMethodException e) {
                    Log.e(TAG, "", e);
                }
				catch (InvocationTargetException e) {
                    // Anything that parse throws arrives here wrapped by reflection, for example a
                    // BufferUnderflowException from a message too short for its fields, so only
                    // the cause is logged.
                    Log.d(TAG, "Invocation exception, underlying cause: ", e.getCause());
                }
				catch (InstantiationException e) {
                    Log.e(TAG, "", e);
                }
				catch (IllegalAccessException e) {
                    Log.e(TAG, "", e);
                }
            }
        }
        Log.e(TAG, "Invalid message id!");
        return null;
    }

    /**
     * Get an instance of the request class corresponding to this SettingEnum
     * 
     * @return created instance (or null if nothing was created)
     */
    public SettingsRequest getRequestInstance() {
        Constructor constructor;
        Object settingsRequest;
        try {
			// getDeclaredConstructor also finds a non-public no-argument constructor. If that
			// constructor is not accessible from here, newInstance throws IllegalAccessException,
			// which is caught below and ends in null.
			constructor =
					associatedRequestClass.getDeclaredConstructor();
            // The new request has no fields set. Callers fill it through its setters before
            // toByteArray, for example setConnectionIdIn on SignalStrengthConfigurationRequest.
            settingsRequest = constructor.newInstance();
            return (SettingsRequest) settingsRequest;
        }
        catch (NoSuchMethodException e) {
            Log.d(TAG, "", e);
        }
        catch (InvocationTargetException e) {
            Log.d(TAG, "Invocation exception, underlying cause: ", e.getCause());
        }
        catch (InstantiationException e) {
            Log.d(TAG, "", e);
        }
		catch (IllegalAccessException e) {
            Log.d(TAG, "", e);
        }
        // Reached only after one of the caught exceptions, since the try block otherwise returns.
        Log.d(TAG, "Instantiation failed!");
        return null;
    }

    /**
     * Get an instance of the response class corresponding to this SettingEnum
     * 
     * @return created instance (or null if nothing was created)
     */
    public SettingsResponse getResponseInstance() {
        Constructor constructor;
        Object settingsResponse;
        try {
            constructor =
					associatedResponseClass.getDeclaredConstructor();
            // In the response classes here, the no-argument constructor calls super(-1) and does
            // not run parse. The returned object's fields therefore stay null until parse or the
            // setters fill them.
            settingsResponse = constructor.newInstance();
            return (SettingsResponse) settingsResponse;
        }
        catch (NoSuchMethodException e) {
            Log.d(TAG, "", e);
        }
        catch (InvocationTargetException e) {
            Log.d(TAG, "Invocation exception, underlying cause: ", e.getCause());
        }
        catch (InstantiationException e) {
            Log.d(TAG, "", e);
        }
		catch (IllegalAccessException e) {
            Log.d(TAG, "", e);
        }
        // Reached only after one of the caught exceptions; callers get null and no exception.
        Log.d(TAG, "Instantiation failed!");
        return null;
    }
}
