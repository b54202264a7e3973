/*
 * Decodes a HAL_CURRENT_SCENARIO event into one Integer built from two payload bytes as an
 * unsigned big-endian number. The byte-array constructor runs parse at once; the no-argument
 * constructor leaves the scenario null for setScenario.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event HAL_CURRENT_SCENARIO: Scenario (unsigned 16 bits).
 */
public class HalCurrentScenarioEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = HalCurrentScenarioEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.HAL_CURRENT_SCENARIO;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Integer mScenario;

	// Getters and setters
	public HalCurrentScenarioEvent setScenario(Integer scenario) {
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

	public HalCurrentScenarioEvent(byte[] message) {
		parse(message);
	}

	public HalCurrentScenarioEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Masking each byte with 0xFF prevents sign extension: 0x01 0x00 gives 256, 0xFF 0xFF
		// gives 65535; fewer than two payload bytes throws BufferUnderflowException.
		mScenario = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
	}
}
