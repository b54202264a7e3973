/*
 * Carries an interface type and a bandwidth value for an audio bandwidth event. parse reads them
 * as two consecutive bytes after an eight-byte prefix, or chained setters set them.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event SET_AUDIO_BANDWIDTH: InterfaceType (one signed byte), Bandwidth (one signed byte).
 */
public class SetAudioBandwidthEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetAudioBandwidthEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.SET_AUDIO_BANDWIDTH;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Integer mInterfaceType;
	private Integer mBandwidth;

	// Getters and setters
	public SetAudioBandwidthEvent setInterfaceType(Integer interfaceType) {
		mInterfaceType = interfaceType;
		return this;
	}

	public Integer getInterfaceType() {
		return mInterfaceType;
	}

	public SetAudioBandwidthEvent setBandwidth(Integer bandwidth) {
		mBandwidth = bandwidth;
		return this;
	}

	public Integer getBandwidth() {
		return mBandwidth;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public SetAudioBandwidthEvent(byte[] message) {
		parse(message);
	}

	public SetAudioBandwidthEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Interface type comes first and bandwidth second; swapping these two reads would exchange
		// the fields. Both bytes are sign-extended, so 0x80 becomes -128.
		mInterfaceType = Integer.valueOf(byteBuffer.get());
		// A payload of only one byte makes this second get() throw after mInterfaceType has
		// already been set.
		mBandwidth = Integer.valueOf(byteBuffer.get());
	}
}
