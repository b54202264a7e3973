/*
 * Builds the request for the device's supported status capabilities, with an empty payload.
 * toByteArray sends the setting id, request type, zero-length array and inherited mRoute through
 * MessageUtility.prepareMessage and returns the resulting bytes.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class DeviceStatusCapabilitiesRequest extends SettingsRequest {

	private static final long serialVersionUID = 1L;

	public static final String TAG = DeviceStatusCapabilitiesRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.DEVICE_STATUS_CAPABILITIES;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

    @Override
    public int getBladerunnerMessageId() {
    	return MESSAGE_ID.id;
    }

	@Override
	public byte[] toByteArray() {
		// A zero-length buffer keeps the payload empty. Any field added here needs a matching
		// capacity so that put calls do not overflow.
		ByteBuffer msgDataBuff = ByteBuffer.allocate(0);
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE,
				msgDataBuff.array(), mRoute);
	}

}
