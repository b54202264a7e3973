/*
 * Decodes a HAL_CONFIGURE_VOLUME event into a scenario number and a variable-length array of
 * volumes. parse reads an unsigned big-endian 16-bit scenario, then a 16-bit unsigned count, then
 * exactly that many unsigned bytes. The no-argument constructor leaves both fields null for the
 * setters to fill.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event HAL_CONFIGURE_VOLUME: Scenario (unsigned 16 bits), Volumes (a 16-bit count, then one
 * unsigned byte each).
 */
public class HalConfigureVolumeEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = HalConfigureVolumeEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.HAL_CONFIGURE_VOLUME;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Integer mScenario;
	/**
	 * The setter stores the caller's array reference and the getter returns the same reference, so
	 * changes through either side are shared with this event.
	 */
	private int[] mVolumes;

	// Getters and setters
	public HalConfigureVolumeEvent setScenario(Integer scenario) {
		mScenario = scenario;
		return this;
	}

	public Integer getScenario() {
		return mScenario;
	}

	public HalConfigureVolumeEvent setVolumes(int[] volumes) {
		mVolumes = volumes;
		return this;
	}

	public int[] getVolumes() {
		return mVolumes;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public HalConfigureVolumeEvent(byte[] message) {
		parse(message);
	}

	public HalConfigureVolumeEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Masking keeps both bytes unsigned: 0x00 0x03 gives scenario 3, 0x80 0x00 gives 32768.
		mScenario = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		// The count prefix sizes the array; for example 0x00 0x02 followed by 0x0A 0xFF yields
		// {10, 255}. A count of zero gives an empty array, not null.
		int volumesLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		mVolumes = new int[volumesLength];
		for (int index = 0; index < volumesLength; index++) {
			// If the message holds fewer bytes than the count promises, this get throws
			// BufferUnderflowException partway through filling the array.
			mVolumes[index] = byteBuffer.get() & 0xFF;
		}
	}
}
