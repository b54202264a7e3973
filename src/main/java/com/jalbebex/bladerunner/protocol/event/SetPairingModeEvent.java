/*
 * Holds the pairing-mode enabled flag. The byte-array constructor passes the message to parse,
 * which converts the byte after the eight-byte prefix with MessageUtility.byteToBoolean. The
 * no-argument constructor leaves the flag null for setEnabled to fill.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event SET_PAIRING_MODE: Enabled (one byte, 0x00 false).
 */
public class SetPairingModeEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetPairingModeEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.SET_PAIRING_MODE;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Boolean mEnabled;

	// Getters and setters
	public SetPairingModeEvent setEnabled(Boolean enabled) {
		mEnabled = enabled;
		return this;
	}

	/**
	 * Returns null if neither parse nor setEnabled has run.
	 */
	public Boolean getEnabled() {
		return mEnabled;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public SetPairingModeEvent(byte[] message) {
		parse(message);
	}

	public SetPairingModeEvent() {
	}

	@Override
	public void parse(byte[] message) {
		// A message of eight bytes or fewer has no flag byte and makes this parse throw.
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		mEnabled = MessageUtility.byteToBoolean(byteBuffer.get());
	}
}
