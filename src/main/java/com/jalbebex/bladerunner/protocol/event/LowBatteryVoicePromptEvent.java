/*
 * Decodes a LOW_BATTERY_VOICE_PROMPT event into a single Boolean, or holds one set through
 * setEnable. Parsing skips the eight-byte prefix and converts the next byte with
 * MessageUtility.byteToBoolean; the no-argument constructor leaves the field null.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event LOW_BATTERY_VOICE_PROMPT: Enable (one byte, 0x00 false).
 */
public class LowBatteryVoicePromptEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = LowBatteryVoicePromptEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.LOW_BATTERY_VOICE_PROMPT;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Boolean mEnable;

	// Getters and setters
	public LowBatteryVoicePromptEvent setEnable(Boolean enable) {
		// Stores the value as passed, null included, and returns this for chaining.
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

	public LowBatteryVoicePromptEvent(byte[] message) {
		parse(message);
	}

	public LowBatteryVoicePromptEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		// An eight-byte message yields an empty buffer and the get below throws
		// BufferUnderflowException; trailing bytes after the first payload byte are ignored.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		mEnable = MessageUtility.byteToBoolean(byteBuffer.get());
	}
}
