/*
 * Carries an interface type and a ringtone value. parse reads them as two consecutive signed bytes
 * after an eight-byte prefix, or setters that return this for chaining set them.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event SET_RINGTONE: InterfaceType (one signed byte), RingTone (one signed byte).
 */
public class SetRingtoneEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetRingtoneEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.SET_RINGTONE;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Integer mInterfaceType;
	private Integer mRingTone;

	// Getters and setters
	public SetRingtoneEvent setInterfaceType(Integer interfaceType) {
		mInterfaceType = interfaceType;
		return this;
	}

	public Integer getInterfaceType() {
		return mInterfaceType;
	}

	public SetRingtoneEvent setRingTone(Integer ringTone) {
		mRingTone = ringTone;
		return this;
	}

	public Integer getRingTone() {
		return mRingTone;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public SetRingtoneEvent(byte[] message) {
		parse(message);
	}

	public SetRingtoneEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Interface type is the first payload byte and ringtone the second. Both keep their sign,
		// so 0x81 becomes -127.
		mInterfaceType = Integer.valueOf(byteBuffer.get());
		// If only one payload byte is present, this get() throws after mInterfaceType has already
		// been assigned.
		mRingTone = Integer.valueOf(byteBuffer.get());
	}
}
