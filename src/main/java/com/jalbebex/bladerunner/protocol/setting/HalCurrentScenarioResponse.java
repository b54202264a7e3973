/*
 * Decodes the current-scenario answer into a single number. parse skips the first eight bytes and
 * combines the next two, high byte first, into an unsigned 16-bit value. The no-argument
 * constructor leaves the value null until setScenario is called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to HalCurrentScenarioRequest: Scenario (unsigned 16 bits).
 */
public class HalCurrentScenarioResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = HalCurrentScenarioRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.HAL_CURRENT_SCENARIO;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Integer mScenario;

	public HalCurrentScenarioResponse setScenario(Integer scenario) {
		mScenario = scenario;
		return this;
	}

	public Integer getScenario() {
		return mScenario;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public HalCurrentScenarioResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public HalCurrentScenarioResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Masking keeps the result between 0 and 65535: 0x01 0x00 gives 256. A payload under two
		// bytes throws BufferUnderflowException, and any bytes after these two are ignored.
		mScenario = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
	}

}
