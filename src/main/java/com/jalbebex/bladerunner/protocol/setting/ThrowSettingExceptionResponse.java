/*
 * Represents the THROW_SETTING_EXCEPTION reply, which has no fields. Because parse reads nothing,
 * the two-argument constructor only records the id it is given. The no-argument constructor
 * records -1.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

/**
 * Answer to ThrowSettingExceptionRequest: no payload.
 */
public class ThrowSettingExceptionResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = ThrowSettingExceptionRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.THROW_SETTING_EXCEPTION;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public ThrowSettingExceptionResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public ThrowSettingExceptionResponse() {
		super(-1);
	}

	/**
	 * Any array is accepted here, including one shorter than the header, because no byte is ever
	 * read.
	 */
	@Override
	public void parse(byte[] message) {
		// no payload
	}

}
