/*
 * Holds the two flags of a SET_TWO_BOOLEANS event. parse reads them from consecutive payload
 * bytes, in order, and passes each to MessageUtility.byteToBoolean. The setters build the same
 * object without bytes.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event SET_TWO_BOOLEANS: FirstValue (one byte, 0x00 false), SecondValue (one byte, 0x00 false).
 */
public class SetTwoBooleansEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetTwoBooleansEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.SET_TWO_BOOLEANS;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Boolean mFirstValue;
	/**
	 * Both flags are boxed, so null means not yet set rather than false.
	 */
	private Boolean mSecondValue;

	// Getters and setters
	public SetTwoBooleansEvent setFirstValue(Boolean firstValue) {
		mFirstValue = firstValue;
		return this;
	}

	public Boolean getFirstValue() {
		return mFirstValue;
	}

	public SetTwoBooleansEvent setSecondValue(Boolean secondValue) {
		mSecondValue = secondValue;
		return this;
	}

	public Boolean getSecondValue() {
		return mSecondValue;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public SetTwoBooleansEvent(byte[] message) {
		parse(message);
	}

	public SetTwoBooleansEvent() {
	}

	@Override
	public void parse(byte[] message) {
		// The first flag is byte 8 and the second is byte 9. Swapping the two get calls would swap
		// the flags, because the buffer position advances with each read.
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		mFirstValue = MessageUtility.byteToBoolean(byteBuffer.get());
		mSecondValue = MessageUtility.byteToBoolean(byteBuffer.get());
	}
}
