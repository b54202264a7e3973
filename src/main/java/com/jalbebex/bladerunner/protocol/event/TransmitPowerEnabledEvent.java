/*
 * Holds a TRANSMIT_POWER_ENABLED event: a connection id read as a signed byte and an enable flag
 * converted by MessageUtility.byteToBoolean. parse takes them from payload bytes 0 and 1, in that
 * order. The chained setters build the same event without bytes.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event TRANSMIT_POWER_ENABLED: ConnectionIdIn (one signed byte), Enable (one byte, 0x00 false).
 */
public class TransmitPowerEnabledEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = TransmitPowerEnabledEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.TRANSMIT_POWER_ENABLED;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Integer mConnectionIdIn;
	/**
	 * Boxed, so null distinguishes an unset flag from false.
	 */
	private Boolean mEnable;

	// Getters and setters
	public TransmitPowerEnabledEvent setConnectionIdIn(Integer connectionIdIn) {
		mConnectionIdIn = connectionIdIn;
		return this;
	}

	public Integer getConnectionIdIn() {
		return mConnectionIdIn;
	}

	public TransmitPowerEnabledEvent setEnable(Boolean enable) {
		mEnable = enable;
		return this;
	}

	public Boolean getEnable() {
		return mEnable;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public TransmitPowerEnabledEvent(byte[] message) {
		parse(message);
	}

	public TransmitPowerEnabledEvent() {
	}

	@Override
	public void parse(byte[] message) {
		// The message needs at least 10 bytes. With only 9, the flag read throws
		// BufferUnderflowException after mConnectionIdIn has already been assigned.
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		mConnectionIdIn = Integer.valueOf(byteBuffer.get());
		mEnable = MessageUtility.byteToBoolean(byteBuffer.get());
	}
}
