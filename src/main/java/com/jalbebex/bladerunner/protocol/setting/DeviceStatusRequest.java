/*
 * Builds the outgoing device-status settings request, which has no payload. toByteArray passes the
 * setting id, request type, an empty array and the inherited mRoute to
 * MessageUtility.prepareMessage and returns its bytes.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class DeviceStatusRequest extends SettingsRequest {

	private static final long serialVersionUID = 1L;

	public static final String TAG = DeviceStatusRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.DEVICE_STATUS;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
	
    @Override
    public int getBladerunnerMessageId() {
    	return MESSAGE_ID.id;
    }

	@Override
	public byte[] toByteArray() {
		// Capacity zero means array() is empty, so the request's content is only what
		// prepareMessage builds from the id, type and route.
		ByteBuffer msgDataBuff = ByteBuffer.allocate(0);
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE,
				msgDataBuff.array(), mRoute);
	}

}
