/*
 * Holds the single flag of a raw-data enable/disable event, filled either through the chained
 * setter or by parsing a received message. The byte-array constructor hands the message straight
 * to parse, which skips eight bytes and converts the next byte with MessageUtility.byteToBoolean.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event RAW_DATA_EVENT_ENABLE_DISABLE: RawDataEventEnable (one byte, 0x00 false).
 */
public class RawDataEventEnableDisableEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = RawDataEventEnableDisableEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.RAW_DATA_EVENT_ENABLE_DISABLE;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Boolean mRawDataEventEnable;

	// Getters and setters
	public RawDataEventEnableDisableEvent setRawDataEventEnable(Boolean rawDataEventEnable) {
		mRawDataEventEnable = rawDataEventEnable;
		return this;
	}

	public Boolean getRawDataEventEnable() {
		return mRawDataEventEnable;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public RawDataEventEnableDisableEvent(byte[] message) {
		parse(message);
	}

	public RawDataEventEnableDisableEvent() {
	}

	@Override
	public void parse(byte[] message) {
		// A message shorter than eight bytes makes copyOfRange throw IllegalArgumentException, and
		// one of exactly eight bytes leaves an empty buffer, so get() throws
		// BufferUnderflowException.
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		mRawDataEventEnable = MessageUtility.byteToBoolean(byteBuffer.get());
	}
}
