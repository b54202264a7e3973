/*
 * Carries the three values of a SIGNAL_STRENGTH event: a connection id, a strength and a near/far
 * value. parse reads them in that order from three consecutive payload bytes, each as a signed
 * byte. The setters chain for building an event without bytes.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event SIGNAL_STRENGTH: ConnectionIdOut (one signed byte), Strength (one signed byte), NearFar
 * (one signed byte).
 */
public class SignalStrengthEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SignalStrengthEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.SIGNAL_STRENGTH;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Integer mConnectionIdOut;
	/**
	 * Like the other two fields, stays null until set or parsed.
	 */
	private Integer mStrength;
	private Integer mNearFar;

	// Getters and setters
	public SignalStrengthEvent setConnectionIdOut(Integer connectionIdOut) {
		mConnectionIdOut = connectionIdOut;
		return this;
	}

	public Integer getConnectionIdOut() {
		return mConnectionIdOut;
	}

	public SignalStrengthEvent setStrength(Integer strength) {
		mStrength = strength;
		return this;
	}

	public Integer getStrength() {
		return mStrength;
	}

	public SignalStrengthEvent setNearFar(Integer nearFar) {
		mNearFar = nearFar;
		return this;
	}

	public Integer getNearFar() {
		return mNearFar;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public SignalStrengthEvent(byte[] message) {
		parse(message);
	}

	public SignalStrengthEvent() {
	}

	@Override
	public void parse(byte[] message) {
		// Needs at least 11 bytes: 8 skipped and three read.
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// The read order fixes the wire layout: payload bytes 0x02 0xB5 0x01 give connection 2,
		// strength -75 and near/far 1.
		mConnectionIdOut = Integer.valueOf(byteBuffer.get());
		mStrength = Integer.valueOf(byteBuffer.get());
		mNearFar = Integer.valueOf(byteBuffer.get());
	}
}
