/*
 * Builds the request that asks for the current signal strength of one connection. The caller sets
 * the connection ID through the chaining setter before calling toByteArray. toByteArray writes
 * that ID as a one-byte payload and passes it, with the setting id, request type and inherited
 * mRoute, to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class CurrentSignalStrengthRequest extends SettingsRequest {

	private static final long serialVersionUID = 1L;

	public static final String TAG = CurrentSignalStrengthRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.CURRENT_SIGNAL_STRENGTH;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

	private Integer mConnectionId;
	
    @Override
    public int getBladerunnerMessageId() {
    	return MESSAGE_ID.id;
    }

	public CurrentSignalStrengthRequest setConnectionId(Integer value) {
		mConnectionId = value;
		return this;
	}

	public Integer getConnectionId() {
		return mConnectionId;
	}

	@Override
	public byte[] toByteArray() {
		ByteBuffer msgDataBuff = ByteBuffer.allocate(1);
		// byteValue keeps only the low 8 bits, so 300 (0x12C) is sent as 0x2C, which is 44. If the
		// ID was never set, it is null and this line throws NullPointerException.
		msgDataBuff.put(mConnectionId.byteValue());
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE,
				msgDataBuff.array(), mRoute);
	}

}
