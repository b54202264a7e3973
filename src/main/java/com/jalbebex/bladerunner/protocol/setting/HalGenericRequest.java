/*
 * Serializes a request for the HAL_GENERIC setting. getBladerunnerMessageId reports the enum
 * entry's id, and toByteArray hands that entry, the request type, an empty payload and the
 * inherited route to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * Asks for HAL_GENERIC. The request encodes no arguments.
 */
public class HalGenericRequest extends SettingsRequest {

	private static final long serialVersionUID = 1L;

	public static final String TAG = HalGenericRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.HAL_GENERIC;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	@Override
	public byte[] toByteArray() {
		// allocate(0) yields a zero-length array, so the payload carries no fields, and the array
		// is never null.
		ByteBuffer msgDataBuff = ByteBuffer.allocate(0);
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE,
				msgDataBuff.array(), mRoute);
	}

}
