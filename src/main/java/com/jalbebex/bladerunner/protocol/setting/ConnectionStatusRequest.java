/*
 * Builds the outgoing connection-status settings request, which carries no payload of its own.
 * toByteArray passes the setting id, the request type, an empty payload and the inherited mRoute
 * to MessageUtility.prepareMessage, and returns its result as the bytes to send.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class ConnectionStatusRequest extends SettingsRequest {

	private static final long serialVersionUID = 1L;

	public static final String TAG = ConnectionStatusRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.CONNECTION_STATUS;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
	
    @Override
    public int getBladerunnerMessageId() {
    	return MESSAGE_ID.id;
    }

	@Override
	public byte[] toByteArray() {
		// A zero-capacity buffer yields an empty array, so only the id, type and route reach
		// prepareMessage.
		ByteBuffer msgDataBuff = ByteBuffer.allocate(0);
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE,
				msgDataBuff.array(), mRoute);
	}

}
