/*
 * Builds the outgoing device-interfaces settings request, which sends no payload. toByteArray
 * gives MessageUtility.prepareMessage the setting id, request type, an empty array and the
 * inherited mRoute, and returns the resulting bytes.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class DeviceInterfacesRequest extends SettingsRequest {

	private static final long serialVersionUID = 1L;

	public static final String TAG = DeviceInterfacesRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.DEVICE_INTERFACES;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

    @Override
    public int getBladerunnerMessageId() {
    	return MESSAGE_ID.id;
    }

	@Override
	public byte[] toByteArray() {
		// With capacity zero, array() returns an empty byte array, so nothing follows what
		// prepareMessage produces from the id, type and route.
		ByteBuffer msgDataBuff = ByteBuffer.allocate(0);
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE,
				msgDataBuff.array(), mRoute);
	}

}
