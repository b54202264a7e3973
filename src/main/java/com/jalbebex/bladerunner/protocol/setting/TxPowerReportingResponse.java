/*
 * Decodes the TXPOWER_REPORTING reply into a connection id and an enable flag, read in that order
 * from the two bytes after the 8-byte header. The two-argument constructor stores the id and
 * parses at once. The no-argument constructor passes -1 and leaves both fields null until
 * setConnectionIdOut and setEnable are called. Each setter returns this for chaining.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to TxPowerReportingRequest: ConnectionIdOut (one signed byte), Enable (one byte, 0x00
 * false).
 */
public class TxPowerReportingResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = TxPowerReportingRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.TXPOWER_REPORTING;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Integer mConnectionIdOut;
	private Boolean mEnable;

	public TxPowerReportingResponse setConnectionIdOut(Integer connectionIdOut) {
		mConnectionIdOut = connectionIdOut;
		return this;
	}

	public Integer getConnectionIdOut() {
		return mConnectionIdOut;
	}

	public TxPowerReportingResponse setEnable(Boolean enable) {
		mEnable = enable;
		return this;
	}

	public Boolean getEnable() {
		return mEnable;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public TxPowerReportingResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public TxPowerReportingResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// A message shorter than 8 bytes makes copyOfRange throw before any field is assigned.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// The id byte is sign-extended, so 0xFF gives -1. If the payload is only one byte, this
		// field is set and the next get throws BufferUnderflowException.
		mConnectionIdOut = Integer.valueOf(msgDataBuff.get());
		// The second payload byte is handed to MessageUtility.byteToBoolean to produce the flag.
		mEnable = MessageUtility.byteToBoolean(msgDataBuff.get());
	}

}
