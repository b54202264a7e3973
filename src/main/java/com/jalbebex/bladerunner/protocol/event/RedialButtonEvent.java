/*
 * Carries one index value for a redial-button event, set through the chained setter or read by
 * parse from the first byte after an eight-byte prefix.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event REDIAL_BUTTON: Index (one signed byte).
 */
public class RedialButtonEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = RedialButtonEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.REDIAL_BUTTON;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Integer mIndex;

	// Getters and setters
	public RedialButtonEvent setIndex(Integer index) {
		mIndex = index;
		return this;
	}

	public Integer getIndex() {
		return mIndex;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public RedialButtonEvent(byte[] message) {
		parse(message);
	}

	public RedialButtonEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// The byte is widened with its sign and not masked, so 0xFF yields -1 and the range is
		// -128 to 127.
		mIndex = Integer.valueOf(byteBuffer.get());
	}
}
