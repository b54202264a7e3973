/*
 * Decodes a CONFIGURE_SECOND_INBOUND_CALL_RING_TYPE event into one Integer read from a single
 * signed byte. Parsing starts after the first eight bytes of the message and reads only one byte;
 * the no-argument constructor leaves the field null for setRingType.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event CONFIGURE_SECOND_INBOUND_CALL_RING_TYPE: RingType (one signed byte).
 */
public class ConfigureSecondInboundCallRingTypeEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = ConfigureSecondInboundCallRingTypeEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.CONFIGURE_SECOND_INBOUND_CALL_RING_TYPE;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Integer mRingType;

	// Getters and setters
	public ConfigureSecondInboundCallRingTypeEvent setRingType(Integer ringType) {
		mRingType = ringType;
		return this;
	}

	public Integer getRingType() {
		return mRingType;
	}

	@Override
	public int getBladerunnerMessageId() {
		// Returns the id stored on the EventEnum constant, identical for every instance of this
		// class.
		return MESSAGE_ID.id;
	}

	public ConfigureSecondInboundCallRingTypeEvent(byte[] message) {
		parse(message);
	}

	public ConfigureSecondInboundCallRingTypeEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		// An eight-byte message leaves an empty buffer, so the get below throws
		// BufferUnderflowException; trailing bytes beyond the first are ignored.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Sign extension applies: 0x02 gives 2 and 0xFE gives -2.
		mRingType = Integer.valueOf(byteBuffer.get());
	}
}
