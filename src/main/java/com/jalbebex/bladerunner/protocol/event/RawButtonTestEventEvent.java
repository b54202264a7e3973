/*
 * Decodes a RAW_BUTTON_TEST_EVENT into one Integer read as a signed big-endian 16-bit value. The
 * byte-array constructor runs parse at once; the no-argument constructor leaves the id null for
 * setRawButtonId.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event RAW_BUTTON_TEST_EVENT: RawButtonId (signed 16 bits).
 */
public class RawButtonTestEventEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = RawButtonTestEventEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.RAW_BUTTON_TEST_EVENT;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Integer mRawButtonId;

	// Getters and setters
	public RawButtonTestEventEvent setRawButtonId(Integer rawButtonId) {
		mRawButtonId = rawButtonId;
		return this;
	}

	public Integer getRawButtonId() {
		return mRawButtonId;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public RawButtonTestEventEvent(byte[] message) {
		parse(message);
	}

	public RawButtonTestEventEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// getShort uses the ByteBuffer default big-endian order and keeps the sign: 0x00 0x2A
		// gives 42, 0xFF 0xFF gives -1; fewer than two payload bytes throws
		// BufferUnderflowException.
		mRawButtonId = Integer.valueOf(byteBuffer.getShort());
	}
}
