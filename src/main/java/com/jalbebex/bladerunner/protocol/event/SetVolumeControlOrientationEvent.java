/*
 * Holds the Orientation value of a SET_VOLUME_CONTROL_ORIENTATION event, read by parse from the
 * first payload byte or set through setOrientation.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event SET_VOLUME_CONTROL_ORIENTATION: Orientation (one signed byte).
 */
public class SetVolumeControlOrientationEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetVolumeControlOrientationEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.SET_VOLUME_CONTROL_ORIENTATION;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Integer mOrientation;

	// Getters and setters
	public SetVolumeControlOrientationEvent setOrientation(Integer orientation) {
		// The setter returns this so calls can be chained after the empty constructor.
		mOrientation = orientation;
		return this;
	}

	public Integer getOrientation() {
		return mOrientation;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public SetVolumeControlOrientationEvent(byte[] message) {
		parse(message);
	}

	public SetVolumeControlOrientationEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Integer.valueOf on a byte sign-extends it, so codes above 0x7F come out negative; for
		// example, 0x81 becomes -127.
		mOrientation = Integer.valueOf(byteBuffer.get());
	}
}
