/*
 * Builds the outgoing custom-device-status settings request with an empty payload. toByteArray
 * hands the setting id, request type, zero-length payload and inherited mRoute to
 * MessageUtility.prepareMessage and returns its result unchanged.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class CustomDeviceStatusRequest extends SettingsRequest {

	private static final long serialVersionUID = 1L;

	public static final String TAG = CustomDeviceStatusRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.CUSTOM_DEVICE_STATUS;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

    /**
     * Reports the id of the same SettingEnum constant that toByteArray encodes, so the two always
     * agree.
     */
    @Override
    public int getBladerunnerMessageId() {
    	return MESSAGE_ID.id;
    }

	@Override
	public byte[] toByteArray() {
		ByteBuffer msgDataBuff = ByteBuffer.allocate(0);
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE,
				msgDataBuff.array(), mRoute);
	}

}
