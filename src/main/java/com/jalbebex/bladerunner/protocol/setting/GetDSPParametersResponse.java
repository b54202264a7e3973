/*
 * Decodes the DSP-parameter answer after the eight-byte header, in a fixed order: a signed type
 * byte, a boolean byte, a signed 16-bit index, then a big-endian 16-bit count of unsigned 16-bit
 * payload words. Each read moves the same buffer forward, so reordering the reads would shift
 * every later field. The no-argument constructor leaves all fields null until the setters fill
 * them.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to GetDSPParametersRequest: DSPtype (one signed byte), StoreIsVolatile (one byte, 0x00
 * false), ParameterIndex (signed 16 bits), Payload (a 16-bit count, then unsigned 16 bits each).
 */
public class GetDSPParametersResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = GetDSPParametersRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.GET_DSP_PARAMETERS;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Integer mDSPtype;
	private Boolean mStoreIsVolatile;
	private Integer mParameterIndex;
	private int[] mPayload;

	public GetDSPParametersResponse setDSPtype(Integer dSPtype) {
		mDSPtype = dSPtype;
		return this;
	}

	public Integer getDSPtype() {
		return mDSPtype;
	}

	public GetDSPParametersResponse setStoreIsVolatile(Boolean storeIsVolatile) {
		mStoreIsVolatile = storeIsVolatile;
		return this;
	}

	public Boolean getStoreIsVolatile() {
		return mStoreIsVolatile;
	}

	public GetDSPParametersResponse setParameterIndex(Integer parameterIndex) {
		mParameterIndex = parameterIndex;
		return this;
	}

	public Integer getParameterIndex() {
		return mParameterIndex;
	}

	public GetDSPParametersResponse setPayload(int[] payload) {
		mPayload = payload;
		return this;
	}

	public int[] getPayload() {
		return mPayload;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public GetDSPParametersResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public GetDSPParametersResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// The type byte is unmasked, so 0xFF gives -1.
		mDSPtype = Integer.valueOf(msgDataBuff.get());
		// Per the class comment, 0x00 gives false.
		mStoreIsVolatile = MessageUtility.byteToBoolean(msgDataBuff.get());
		// getShort keeps the sign, so 0xFF 0xFF yields -1, not the 65535 that the masked payload
		// reads produce.
		mParameterIndex = Integer.valueOf(msgDataBuff.getShort());
		// The payload needs twice the count in bytes: 0x00 0x02 means four more bytes. Fewer make
		// get throw BufferUnderflowException.
		int payloadLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		mPayload = new int[payloadLength];
		for (int index = 0; index < payloadLength; index++) {
			// High byte first and unsigned: 0x12 0x34 gives 4660.
			mPayload[index] = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		}
	}

}
