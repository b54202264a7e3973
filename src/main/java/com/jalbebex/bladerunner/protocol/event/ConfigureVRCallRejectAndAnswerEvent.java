/*
 * Decodes a CONFIGURE_VR_CALL_REJECT_AND_ANSWER event into one Boolean, or holds one set through
 * setEnable. The byte-array constructor calls parse immediately, which reads the one byte
 * following the eight-byte prefix and converts it with MessageUtility.byteToBoolean.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event CONFIGURE_VR_CALL_REJECT_AND_ANSWER: Enable (one byte, 0x00 false).
 */
public class ConfigureVRCallRejectAndAnswerEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = ConfigureVRCallRejectAndAnswerEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.CONFIGURE_VR_CALL_REJECT_AND_ANSWER;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Boolean mEnable;

	// Getters and setters
	public ConfigureVRCallRejectAndAnswerEvent setEnable(Boolean enable) {
		// Stores the value without checks and returns this, so it can be chained after the
		// no-argument constructor.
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

	public ConfigureVRCallRejectAndAnswerEvent(byte[] message) {
		parse(message);
	}

	public ConfigureVRCallRejectAndAnswerEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		// With no byte after the prefix the read below throws BufferUnderflowException; anything
		// beyond the first payload byte is ignored.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		mEnable = MessageUtility.byteToBoolean(byteBuffer.get());
	}
}
