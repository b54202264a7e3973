/*
 * Decodes a device event that reports whether the device is worn, read as one flag byte right
 * after the eight-byte header and command id. The message constructor parses at once, while the
 * empty constructor leaves the flag null until setWorn is used.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class WearingStateChangedEvent extends Event {
	
	private static final long serialVersionUID = 1L;
	public static final String TAG = WearingStateChangedEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.WEARING_STATE_CHANGED;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Boolean mWorn;

	// Getters and setters
	public WearingStateChangedEvent setWorn(Boolean worn) {
		mWorn = worn;
		return this;
	}
	public Boolean getWorn() {
		return mWorn;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	public WearingStateChangedEvent(byte[] message) {
		parse(message);
	}
	
	public WearingStateChangedEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		// Only the first byte of the copied payload is read and passed to
		// MessageUtility.byteToBoolean, and the rest are ignored.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
		
		// Set required event members
		mWorn = MessageUtility.byteToBoolean(byteBuffer.get());
		
	}

}
