/*
 * Decodes a PLATFORM_SPECIFIC_INSTRUMENTATION_DATA event into an int array of unsigned byte
 * values. parse reads a big-endian 16-bit unsigned length and then that many bytes, each widened
 * to 0 to 255. The no-argument constructor leaves the array null for setData.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event PLATFORM_SPECIFIC_INSTRUMENTATION_DATA: Data (a 16-bit count, then one unsigned byte each).
 */
public class PlatformSpecificInstrumentationDataEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = PlatformSpecificInstrumentationDataEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.PLATFORM_SPECIFIC_INSTRUMENTATION_DATA;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private int[] mData;

	// Getters and setters
	public PlatformSpecificInstrumentationDataEvent setData(int[] data) {
		// Keeps the caller's array reference without copying, and getData hands back that same
		// reference.
		mData = data;
		return this;
	}

	public int[] getData() {
		return mData;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public PlatformSpecificInstrumentationDataEvent(byte[] message) {
		parse(message);
	}

	public PlatformSpecificInstrumentationDataEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// The length can reach 65535 (0xFF 0xFF), and the array is allocated to that size before
		// any element is read.
		int dataLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		mData = new int[dataLength];
		for (int index = 0; index < dataLength; index++) {
			// Masking keeps values unsigned, so 0xC8 becomes 200; running out of bytes before the
			// count is met throws BufferUnderflowException with the array partly filled.
			mData[index] = byteBuffer.get() & 0xFF;
		}
	}
}
