/*
 * Decodes the CONFIGURE_AUTO_LOCK_CALL_BUTTON event that the device sends on its own, carrying one
 * flag in the first payload byte. As with every Event, its internal id is InternalId.EVENT_ID.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event CONFIGURE_AUTO_LOCK_CALL_BUTTON: AutoLockCallButton (one byte, 0x00 false).
 */
public class ConfigureAutoLockCallButtonEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = ConfigureAutoLockCallButtonEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.CONFIGURE_AUTO_LOCK_CALL_BUTTON;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Boolean mAutoLockCallButton;

	// Getters and setters
	public ConfigureAutoLockCallButtonEvent setAutoLockCallButton(Boolean autoLockCallButton) {
		mAutoLockCallButton = autoLockCallButton;
		return this;
	}

	public Boolean getAutoLockCallButton() {
		return mAutoLockCallButton;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * Runs parse right away. With the empty constructor the flag stays null until it is set.
	 */
	public ConfigureAutoLockCallButtonEvent(byte[] message) {
		parse(message);
	}

	public ConfigureAutoLockCallButtonEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		// Copying from index 8 drops the type, length, route and message id. A payload byte of
		// 0x02 reads as true, since byteToBoolean treats only 0x00 as false.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		mAutoLockCallButton = MessageUtility.byteToBoolean(byteBuffer.get());
	}
}
