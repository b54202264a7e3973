/*
 * Builds the outgoing TXPOWER_REPORTING settings request, whose payload is a single byte holding
 * ConnectionIdIn. setConnectionIdIn must be called before toByteArray. The setter returns this, so
 * it can be chained straight into toByteArray. getBladerunnerMessageId returns the enum constant's
 * numeric id.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * Asks for TXPOWER_REPORTING. The request encodes ConnectionIdIn (one signed byte).
 */
public class TxPowerReportingRequest extends SettingsRequest {

	private static final long serialVersionUID = 1L;

	public static final String TAG = TxPowerReportingRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.TXPOWER_REPORTING;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

	private Integer mConnectionIdIn;

	public TxPowerReportingRequest setConnectionIdIn(Integer connectionIdIn) {
		mConnectionIdIn = connectionIdIn;
		return this;
	}

	public Integer getConnectionIdIn() {
		return mConnectionIdIn;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	@Override
	public byte[] toByteArray() {
		// The capacity of 1 matches the single put, so array() returns exactly the one-byte
		// payload.
		ByteBuffer msgDataBuff = ByteBuffer.allocate(1);
		// byteValue keeps only the low 8 bits, so 300 becomes 44 and -1 becomes 0xFF. A null
		// ConnectionIdIn throws NullPointerException here.
		msgDataBuff.put(mConnectionIdIn.byteValue());
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE,
				msgDataBuff.array(), mRoute);
	}

}
