/*
 * Decodes a CONFIGURE_WEARING_SENSOR_ENABLED event into one Boolean, or carries one supplied
 * through the chaining setter. Parsing drops the first eight bytes of the message and converts the
 * next one with MessageUtility.byteToBoolean. The no-argument constructor leaves the field null,
 * so getWearingStateSensorEnabled returns null until a setter or parse assigns it.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event CONFIGURE_WEARING_SENSOR_ENABLED: WearingStateSensorEnabled (one byte, 0x00 false).
 */
public class ConfigureWearingSensorEnabledEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = ConfigureWearingSensorEnabledEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.CONFIGURE_WEARING_SENSOR_ENABLED;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Boolean mWearingStateSensorEnabled;

	// Getters and setters
	public ConfigureWearingSensorEnabledEvent setWearingStateSensorEnabled(Boolean wearingStateSensorEnabled) {
		// No null or range check; the Boolean is stored as given and this is returned.
		mWearingStateSensorEnabled = wearingStateSensorEnabled;
		return this;
	}

	public Boolean getWearingStateSensorEnabled() {
		return mWearingStateSensorEnabled;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public ConfigureWearingSensorEnabledEvent(byte[] message) {
		parse(message);
	}

	public ConfigureWearingSensorEnabledEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		// Offset 8 in the message becomes position 0 here; an eight-byte message leaves nothing to
		// read.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Only the first payload byte is consumed; the rest of the buffer is never read.
		mWearingStateSensorEnabled = MessageUtility.byteToBoolean(byteBuffer.get());
	}
}
