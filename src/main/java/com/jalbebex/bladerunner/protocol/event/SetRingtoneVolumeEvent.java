/*
 * Holds the SET_RINGTONE_VOLUME event's two values. They are filled either through chained setters
 * or by parse, which the byte-array constructor calls. Both are read as signed bytes, so a wire
 * byte of 0xFF becomes -1 rather than 255.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event SET_RINGTONE_VOLUME: InterfaceType (one signed byte), Volume (one signed byte).
 */
public class SetRingtoneVolumeEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetRingtoneVolumeEvent.class.getSimpleName();

	/**
	 * MESSAGE_ID supplies the numeric id that getBladerunnerMessageId reports for this event.
	 */
	public static final EventEnum MESSAGE_ID = EventEnum.SET_RINGTONE_VOLUME;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Integer mInterfaceType;
	private Integer mVolume;

	// Getters and setters
	public SetRingtoneVolumeEvent setInterfaceType(Integer interfaceType) {
		mInterfaceType = interfaceType;
		return this;
	}

	public Integer getInterfaceType() {
		return mInterfaceType;
	}

	public SetRingtoneVolumeEvent setVolume(Integer volume) {
		mVolume = volume;
		return this;
	}

	public Integer getVolume() {
		return mVolume;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public SetRingtoneVolumeEvent(byte[] message) {
		parse(message);
	}

	/**
	 * Leaves both fields null until the setters or parse fill them.
	 */
	public SetRingtoneVolumeEvent() {
	}

	@Override
	public void parse(byte[] message) {
		// The payload begins at offset 8, so a message shorter than 8 bytes makes
		// Arrays.copyOfRange throw. Fewer than two payload bytes make the second get throw
		// BufferUnderflowException.
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		mInterfaceType = Integer.valueOf(byteBuffer.get());
		mVolume = Integer.valueOf(byteBuffer.get());
	}
}
