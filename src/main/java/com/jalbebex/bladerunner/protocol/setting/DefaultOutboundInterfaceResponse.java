/*
 * Decodes the default-outbound-interface success reply into one interface type value, taken from
 * the first payload byte. The two-argument constructor forwards the id upward and parses at once;
 * the no-argument constructor passes -1 and leaves the value null for setInterfaceType.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class DefaultOutboundInterfaceResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = DefaultOutboundInterfaceRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.DEFAULT_OUTBOUND_INTERFACE;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Integer mInterfaceType;

	public DefaultOutboundInterfaceResponse setInterfaceType(Integer value) {
		mInterfaceType = value;
		return this;
	}

	public Integer getInterfaceType() {
		return mInterfaceType;
	}

    @Override
    public int getBladerunnerMessageId() {
    	return MESSAGE_ID.id;
    }
	
	public DefaultOutboundInterfaceResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public DefaultOutboundInterfaceResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// The byte is read signed, giving a value in -128..127, and any later bytes are ignored.
		// An empty payload throws BufferUnderflowException.
		mInterfaceType = Integer.valueOf(msgDataBuff.get());
	}

}
