/*
 * Decodes the current-EQ answer after the eight-byte header. parse reads two big-endian unsigned
 * 16-bit values, then one signed EQ id byte, then a 16-bit count and that many signed setting
 * bytes. The reads share one buffer position and must stay in this order. The no-argument
 * constructor leaves every field null until the chained setters fill them.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to HalCurrentEQRequest: Scenario (unsigned 16 bits), NumberOfEQs (unsigned 16 bits), EQId
 * (one signed byte), EQSettings (a 16-bit count, then one signed byte each).
 */
public class HalCurrentEQResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = HalCurrentEQRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.HAL_CURRENT_EQ;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Integer mScenario;
	private Integer mNumberOfEQs;
	private Integer mEQId;
	private int[] mEQSettings;

	public HalCurrentEQResponse setScenario(Integer scenario) {
		mScenario = scenario;
		return this;
	}

	public Integer getScenario() {
		return mScenario;
	}

	public HalCurrentEQResponse setNumberOfEQs(Integer numberOfEQs) {
		mNumberOfEQs = numberOfEQs;
		return this;
	}

	public Integer getNumberOfEQs() {
		return mNumberOfEQs;
	}

	public HalCurrentEQResponse setEQId(Integer eQId) {
		mEQId = eQId;
		return this;
	}

	public Integer getEQId() {
		return mEQId;
	}

	public HalCurrentEQResponse setEQSettings(int[] eQSettings) {
		mEQSettings = eQSettings;
		return this;
	}

	public int[] getEQSettings() {
		return mEQSettings;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public HalCurrentEQResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public HalCurrentEQResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// The two masked bytes combine unsigned and are autoboxed: 0xFF 0xFE gives 65534.
		mScenario = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		// This value is only stored. parse still reads exactly one EQ id and one settings array
		// whatever it holds.
		mNumberOfEQs = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		// Unmasked, so 0x80 gives -128.
		mEQId = Integer.valueOf(msgDataBuff.get());
		// With a count of 0x00 0x03, three setting bytes follow. Fewer make get throw
		// BufferUnderflowException.
		int eQSettingsLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		mEQSettings = new int[eQSettingsLength];
		for (int index = 0; index < eQSettingsLength; index++) {
			// No mask here, so each setting keeps its sign: 0xFE is stored as -2.
			mEQSettings[index] = msgDataBuff.get();
		}
	}

}
