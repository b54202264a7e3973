/*
 * Decodes a feature-lock event into an array of command numbers. parse skips eight bytes, reads a
 * big-endian 16-bit count, then reads that many big-endian unsigned 16-bit values. setCommands
 * stores an array for sending instead.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event SET_FEATURE_LOCK: Commands (a 16-bit count, then unsigned 16 bits each).
 */
public class SetFeatureLockEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetFeatureLockEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.SET_FEATURE_LOCK;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private int[] mCommands;

	// Getters and setters
	public SetFeatureLockEvent setCommands(int[] commands) {
		mCommands = commands;
		return this;
	}

	public int[] getCommands() {
		return mCommands;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public SetFeatureLockEvent(byte[] message) {
		parse(message);
	}

	public SetFeatureLockEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// The payload size is two plus twice the count: a count of 3 needs 8 payload bytes, and
		// fewer make get() throw BufferUnderflowException.
		int commandsLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		mCommands = new int[commandsLength];
		for (int index = 0; index < commandsLength; index++) {
			// Each value is unsigned: 0x00 0x0A gives 10, and 0xFF 0xFF gives 65535.
			mCommands[index] = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		}
	}
}
