/*
 * Decodes a GUID event into an int array with one unsigned byte value per element. parse reads a
 * big-endian 16-bit length after the eight-byte prefix and then that many bytes, and setGuid
 * supplies the array directly.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event SET_GENES_GUID: Guid (a 16-bit count, then one unsigned byte each).
 */
public class SetGenesGUIDEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetGenesGUIDEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.SET_GENES_GUID;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private int[] mGuid;

	// Getters and setters
	public SetGenesGUIDEvent setGuid(int[] guid) {
		mGuid = guid;
		return this;
	}

	public int[] getGuid() {
		return mGuid;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public SetGenesGUIDEvent(byte[] message) {
		parse(message);
	}

	public SetGenesGUIDEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// The length is whatever the message declares, not a fixed size: bytes 0x00 0x10 give 16
		// elements, and 0x00 0x00 gives an empty array.
		int guidLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		mGuid = new int[guidLength];
		for (int index = 0; index < guidLength; index++) {
			mGuid[index] = byteBuffer.get() & 0xFF;
		}
	}
}
