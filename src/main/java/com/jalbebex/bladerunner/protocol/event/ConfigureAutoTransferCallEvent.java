/*
 * Decodes a CONFIGURE_AUTO_TRANSFER_CALL event into one Boolean, or holds one built by hand.
 * Construction from bytes runs parse at once, reading the single byte that follows the eight-byte
 * prefix and converting it with MessageUtility.byteToBoolean. The no-argument constructor leaves
 * the field null until setAutoTransferCall is called.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event CONFIGURE_AUTO_TRANSFER_CALL: AutoTransferCall (one byte, 0x00 false).
 */
public class ConfigureAutoTransferCallEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = ConfigureAutoTransferCallEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.CONFIGURE_AUTO_TRANSFER_CALL;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Boolean mAutoTransferCall;

	// Getters and setters
	public ConfigureAutoTransferCallEvent setAutoTransferCall(Boolean autoTransferCall) {
		mAutoTransferCall = autoTransferCall;
		return this;
	}

	public Boolean getAutoTransferCall() {
		return mAutoTransferCall;
	}

	@Override
	public int getBladerunnerMessageId() {
		// Returns the numeric id held by the EventEnum constant, so every instance reports the
		// same id whether it was parsed or filled by setters.
		return MESSAGE_ID.id;
	}

	public ConfigureAutoTransferCallEvent(byte[] message) {
		parse(message);
	}

	public ConfigureAutoTransferCallEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		// Copying from offset 8 puts payload byte 0 at buffer position 0; an eight-byte message
		// leaves nothing to read and the get below throws BufferUnderflowException.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		mAutoTransferCall = MessageUtility.byteToBoolean(byteBuffer.get());
	}
}
