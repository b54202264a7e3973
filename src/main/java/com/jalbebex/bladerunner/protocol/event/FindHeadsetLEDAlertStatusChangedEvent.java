/*
 * Decodes a find-headset LED alert status event into an enabled flag and a timeout, read in that
 * order from the first two payload bytes. EventEnum.resolveEvent calls the byte[] constructor
 * reflectively for id 0x0808, and the empty constructor and chained setters build one by hand.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class FindHeadsetLEDAlertStatusChangedEvent extends Event {
	private static final long serialVersionUID = 1L;
	public static final String TAG = FindHeadsetLEDAlertStatusChangedEvent.class.getSimpleName();
	
	public static final EventEnum MESSAGE_ID = EventEnum.FIND_HEADSET_LED_ALERT_STATUS_CHANGED;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
	
	private Boolean mEnabled;
	private Integer mTimeout;
	
	public FindHeadsetLEDAlertStatusChangedEvent setEnabled(Boolean enabled) {
		this.mEnabled = enabled;
		return this;
	}
	public Boolean getEnabled() {
		return mEnabled;
	}
	
	public FindHeadsetLEDAlertStatusChangedEvent setTimeout(Integer timeout) {
		this.mTimeout = timeout;
		return this;
	}
	public Integer getTimeout() {
		return mTimeout;
	}
	
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	public FindHeadsetLEDAlertStatusChangedEvent(byte[] message) {
		parse(message);
	}
	
	public FindHeadsetLEDAlertStatusChangedEvent() {}
	
	@Override
	public void parse(byte[] message) {
		// payload starts after the 8-byte header
		int start = 8;
		ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
		
		// Must be read first because get() advances the buffer; the conversion itself is left to
		// MessageUtility.byteToBoolean.
		mEnabled = MessageUtility.byteToBoolean(buffer.get());
		
		// The signed byte is widened to int, so values above 0x7F come out negative, e.g. 0xC8 as
		// -56; a one-byte payload throws BufferUnderflowException here.
		mTimeout = (int) buffer.get();
	}
	
}
