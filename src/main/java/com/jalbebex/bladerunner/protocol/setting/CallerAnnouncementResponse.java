/*
 * Decodes the caller-announcement success reply into one integer value. A reply comes either from
 * the two-argument constructor, which passes the id up and parses the raw bytes at once, or from
 * the no-argument constructor, which leaves the value null for the chaining setter to fill.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class CallerAnnouncementResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = CallerAnnouncementRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.CALLER_ANNOUNCEMENT;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Integer mValue;

	public CallerAnnouncementResponse setValue(Integer value) {
		mValue = value;
		return this;
	}

	public Integer getValue() {
		return mValue;
	}
	
    @Override
    public int getBladerunnerMessageId() {
    	return MESSAGE_ID.id;
    }

	public CallerAnnouncementResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public CallerAnnouncementResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// The payload starts after the first 8 bytes of the message. A message shorter than 8
		// bytes makes copyOfRange throw.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// The byte is read signed, so the stored value lies in -128..127: 0xFF becomes -1. An
		// empty payload throws BufferUnderflowException.
		mValue = Integer.valueOf(msgDataBuff.get());
	}

}
