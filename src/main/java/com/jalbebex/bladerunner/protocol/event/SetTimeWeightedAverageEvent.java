/*
 * Carries the single Twa value of a SET_TIME_WEIGHTED_AVERAGE event, filled either by setTwa or by
 * parse on the bytes given to the byte-array constructor.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event SET_TIME_WEIGHTED_AVERAGE: Twa (one signed byte).
 */
public class SetTimeWeightedAverageEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetTimeWeightedAverageEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.SET_TIME_WEIGHTED_AVERAGE;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Integer mTwa;

	// Getters and setters
	public SetTimeWeightedAverageEvent setTwa(Integer twa) {
		mTwa = twa;
		return this;
	}

	public Integer getTwa() {
		return mTwa;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * Parses immediately, so an incomplete message fails here rather than at a later getter.
	 */
	public SetTimeWeightedAverageEvent(byte[] message) {
		parse(message);
	}

	public SetTimeWeightedAverageEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// The byte is sign-extended: 0x7F gives 127 and 0x80 gives -128. Bytes after the first
		// payload byte are ignored.
		mTwa = Integer.valueOf(byteBuffer.get());
	}
}
