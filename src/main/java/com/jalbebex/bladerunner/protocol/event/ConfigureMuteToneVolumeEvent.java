/*
 * Decodes a CONFIGURE_MUTE_TONE_VOLUME event into one Integer read from a single signed payload
 * byte. The byte-array constructor calls parse right away; the no-argument constructor leaves the
 * field null until setMuteToneVolume supplies a value.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event CONFIGURE_MUTE_TONE_VOLUME: MuteToneVolume (one signed byte).
 */
public class ConfigureMuteToneVolumeEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = ConfigureMuteToneVolumeEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.CONFIGURE_MUTE_TONE_VOLUME;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Integer mMuteToneVolume;

	// Getters and setters
	public ConfigureMuteToneVolumeEvent setMuteToneVolume(Integer muteToneVolume) {
		mMuteToneVolume = muteToneVolume;
		return this;
	}

	public Integer getMuteToneVolume() {
		return mMuteToneVolume;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public ConfigureMuteToneVolumeEvent(byte[] message) {
		parse(message);
	}

	public ConfigureMuteToneVolumeEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		// Payload starts after the eight-byte prefix; with nothing after it the read below throws
		// BufferUnderflowException.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// No mask is applied, so the byte is sign-extended: 0x0A gives 10, 0x80 gives -128.
		mMuteToneVolume = Integer.valueOf(byteBuffer.get());
	}
}
