/*
 * Carries a TRANSMIT_POWER_CHANGED event: a connection id and the new transmit power, each decoded
 * by parse as a signed byte from consecutive payload positions. The setters return this, so an
 * event can instead be built from the empty constructor with chained calls.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event TRANSMIT_POWER_CHANGED: ConnectionIdOut (one signed byte), TransmitPower (one signed byte).
 */
public class TransmitPowerChangedEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = TransmitPowerChangedEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.TRANSMIT_POWER_CHANGED;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Integer mConnectionIdOut;
	/**
	 * Can hold negative values, since the source byte is sign-extended.
	 */
	private Integer mTransmitPower;

	// Getters and setters
	public TransmitPowerChangedEvent setConnectionIdOut(Integer connectionIdOut) {
		mConnectionIdOut = connectionIdOut;
		return this;
	}

	public Integer getConnectionIdOut() {
		return mConnectionIdOut;
	}

	public TransmitPowerChangedEvent setTransmitPower(Integer transmitPower) {
		mTransmitPower = transmitPower;
		return this;
	}

	public Integer getTransmitPower() {
		return mTransmitPower;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public TransmitPowerChangedEvent(byte[] message) {
		parse(message);
	}

	public TransmitPowerChangedEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Connection id first, power second: payload 0x01 0xF6 yields connection 1 and power -10.
		mConnectionIdOut = Integer.valueOf(byteBuffer.get());
		mTransmitPower = Integer.valueOf(byteBuffer.get());
	}
}
