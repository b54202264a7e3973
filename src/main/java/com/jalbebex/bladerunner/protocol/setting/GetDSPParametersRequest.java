/*
 * Encodes a GET_DSP_PARAMETERS request with a three-byte payload: the DSP type byte, then a
 * big-endian 16-bit parameter index. toByteArray frames this payload with
 * MessageUtility.prepareMessage, along with the message id, the request type and the inherited
 * route. Both fields must be set through the chained setters first, because toByteArray unboxes
 * them.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * Asks for GET_DSP_PARAMETERS. The request encodes DSPtype (one signed byte), ParameterIndex
 * (unsigned 16 bits).
 */
public class GetDSPParametersRequest extends SettingsRequest {

	private static final long serialVersionUID = 1L;

	public static final String TAG = GetDSPParametersRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.GET_DSP_PARAMETERS;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

	private Integer mDSPtype;
	private Integer mParameterIndex;

	public GetDSPParametersRequest setDSPtype(Integer dSPtype) {
		mDSPtype = dSPtype;
		return this;
	}

	public Integer getDSPtype() {
		return mDSPtype;
	}

	public GetDSPParametersRequest setParameterIndex(Integer parameterIndex) {
		mParameterIndex = parameterIndex;
		return this;
	}

	public Integer getParameterIndex() {
		return mParameterIndex;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	@Override
	public byte[] toByteArray() {
		// The three bytes are one for the type and two for the index, written big-endian.
		ByteBuffer msgDataBuff = ByteBuffer.allocate(3);
		// byteValue keeps only the low eight bits, so 300 is sent as 44. A null field throws
		// NullPointerException.
		msgDataBuff.put(mDSPtype.byteValue());
		// shortValue keeps the low 16 bits, so 65535 becomes -1, written as 0xFF 0xFF.
		msgDataBuff.putShort(mParameterIndex.shortValue());
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE,
				msgDataBuff.array(), mRoute);
	}

}
