/*
 * Decodes a CONFIGURE_CALLER_ANNOUNCEMENT event into one Integer taken from a single signed
 * payload byte. The byte-array constructor runs parse immediately; the no-argument constructor
 * leaves the value null for the chaining setter to fill.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event CONFIGURE_CALLER_ANNOUNCEMENT: Value (one signed byte).
 */
public class ConfigureCallerAnnouncementEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = ConfigureCallerAnnouncementEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.CONFIGURE_CALLER_ANNOUNCEMENT;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Integer mValue;

	// Getters and setters
	public ConfigureCallerAnnouncementEvent setValue(Integer value) {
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

	public ConfigureCallerAnnouncementEvent(byte[] message) {
		parse(message);
	}

	public ConfigureCallerAnnouncementEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		// Messages shorter than nine bytes fail here or at the get below, with no partial result.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// ByteBuffer.get returns a signed byte that Integer.valueOf sign-extends: 0x05 gives 5,
		// 0xFF gives -1, so values run from -128 to 127.
		mValue = Integer.valueOf(byteBuffer.get());
	}
}
