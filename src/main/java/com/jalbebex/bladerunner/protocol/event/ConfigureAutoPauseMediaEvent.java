/*
 * Turns a CONFIGURE_AUTO_PAUSE_MEDIA event message into a single Boolean, or carries one set by
 * the caller. The byte-array constructor passes the raw message straight to parse, which drops the
 * first eight bytes and converts the next one through MessageUtility.byteToBoolean; the
 * no-argument constructor leaves the field null until the chaining setter fills it.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event CONFIGURE_AUTO_PAUSE_MEDIA: AutoPauseMedia (one byte, 0x00 false).
 */
public class ConfigureAutoPauseMediaEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = ConfigureAutoPauseMediaEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.CONFIGURE_AUTO_PAUSE_MEDIA;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Boolean mAutoPauseMedia;

	// Getters and setters
	public ConfigureAutoPauseMediaEvent setAutoPauseMedia(Boolean autoPauseMedia) {
		// Stores the value as given, null included, and returns this so a setter call can follow
		// the no-argument constructor in one expression.
		mAutoPauseMedia = autoPauseMedia;
		return this;
	}

	public Boolean getAutoPauseMedia() {
		return mAutoPauseMedia;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public ConfigureAutoPauseMediaEvent(byte[] message) {
		parse(message);
	}

	public ConfigureAutoPauseMediaEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		// A message of exactly eight bytes leaves an empty buffer, so the get below throws
		// BufferUnderflowException; a shorter message makes copyOfRange throw first. Any bytes
		// after the first payload byte are ignored.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		mAutoPauseMedia = MessageUtility.byteToBoolean(byteBuffer.get());
	}
}
