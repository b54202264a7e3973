/*
 * Decodes a CONFIGURE_MUTE_REMINDER_TIMING event into one Integer built from two payload bytes.
 * Parsing assembles the value by hand as an unsigned big-endian number, high byte first; the
 * no-argument constructor leaves it null for the setter.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event CONFIGURE_MUTE_REMINDER_TIMING: Seconds (unsigned 16 bits).
 */
public class ConfigureMuteReminderTimingEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = ConfigureMuteReminderTimingEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.CONFIGURE_MUTE_REMINDER_TIMING;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Integer mSeconds;

	// Getters and setters
	public ConfigureMuteReminderTimingEvent setSeconds(Integer seconds) {
		mSeconds = seconds;
		return this;
	}

	public Integer getSeconds() {
		return mSeconds;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public ConfigureMuteReminderTimingEvent(byte[] message) {
		parse(message);
	}

	public ConfigureMuteReminderTimingEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Each byte is masked with 0xFF before shifting so it is read as 0 to 255: 0x01 0x2C gives
		// 256 + 44 = 300, and 0xFF 0xFF gives 65535 rather than -1. Without the mask a high low
		// byte would sign-extend and overwrite the upper bits through the OR.
		mSeconds = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
	}
}
