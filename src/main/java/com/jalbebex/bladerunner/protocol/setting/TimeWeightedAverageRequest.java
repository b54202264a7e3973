/*
 * Builds the outgoing TIME_WEIGHTED_AVERAGE settings request, which has no arguments.
 * getBladerunnerMessageId returns the enum constant's numeric id. toByteArray passes the constant,
 * the request type, an empty payload and the inherited route to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * Asks for TIME_WEIGHTED_AVERAGE. The request encodes no arguments.
 */
public class TimeWeightedAverageRequest extends SettingsRequest {

	private static final long serialVersionUID = 1L;

	public static final String TAG = TimeWeightedAverageRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.TIME_WEIGHTED_AVERAGE;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	@Override
	public byte[] toByteArray() {
		// An empty buffer means the payload adds no bytes to the framed message.
		ByteBuffer msgDataBuff = ByteBuffer.allocate(0);
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE,
				msgDataBuff.array(), mRoute);
	}

}
