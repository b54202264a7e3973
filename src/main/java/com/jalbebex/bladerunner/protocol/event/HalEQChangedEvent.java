/*
 * Decodes a HAL_EQ_CHANGED event into a scenario, an EQ count, an EQ id and a variable-length
 * array of settings. parse reads two unsigned big-endian 16-bit values, one signed byte, then a
 * 16-bit unsigned length followed by that many signed bytes. The no-argument constructor leaves
 * every field null for the chaining setters.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event HAL_EQ_CHANGED: Scenario (unsigned 16 bits), NumberOfEQs (unsigned 16 bits), EQId (one
 * signed byte), EQSettings (a 16-bit count, then one signed byte each).
 */
public class HalEQChangedEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = HalEQChangedEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.HAL_EQ_CHANGED;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Integer mScenario;
	/**
	 * mNumberOfEQs is stored as read and is not used to size mEQSettings; the array length comes
	 * from its own count prefix.
	 */
	private Integer mNumberOfEQs;
	private Integer mEQId;
	private int[] mEQSettings;

	// Getters and setters
	public HalEQChangedEvent setScenario(Integer scenario) {
		mScenario = scenario;
		return this;
	}

	public Integer getScenario() {
		return mScenario;
	}

	public HalEQChangedEvent setNumberOfEQs(Integer numberOfEQs) {
		mNumberOfEQs = numberOfEQs;
		return this;
	}

	public Integer getNumberOfEQs() {
		return mNumberOfEQs;
	}

	public HalEQChangedEvent setEQId(Integer eQId) {
		mEQId = eQId;
		return this;
	}

	public Integer getEQId() {
		return mEQId;
	}

	public HalEQChangedEvent setEQSettings(int[] eQSettings) {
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

	public HalEQChangedEvent(byte[] message) {
		parse(message);
	}

	public HalEQChangedEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		mScenario = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		// Same masked big-endian decoding as the scenario: 0x00 0x05 gives 5.
		mNumberOfEQs = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		mEQId = Integer.valueOf(byteBuffer.get());
		// Length prefix for the settings array; 0x00 0x00 gives an empty array rather than null.
		int eQSettingsLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		mEQSettings = new int[eQSettingsLength];
		for (int index = 0; index < eQSettingsLength; index++) {
			// Unlike the unsigned arrays in other events, these bytes are not masked, so 0xF6
			// becomes -10 and 0x06 becomes 6; too few bytes for the count throws
			// BufferUnderflowException midway.
			mEQSettings[index] = byteBuffer.get();
		}
	}
}
