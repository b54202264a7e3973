/*
 * Decodes a connected-device event into one address taken from the first payload byte, or lets
 * callers build one by hand through a chained setter. EventEnum.resolveEvent calls the byte[]
 * constructor by reflection for id 0x0C00, so that signature must stay.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ConnectedDeviceEvent extends Event {
	private static final long serialVersionUID = 1L;
	public static final String TAG = ConnectedDeviceEvent.class.getSimpleName();
	
	public static final EventEnum MESSAGE_ID = EventEnum.CONNECTED_DEVICE;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
	
	private Integer mAddress;
	
	public ConnectedDeviceEvent setAddress(Integer address) {
		this.mAddress = address;
		return this;
	}
	public Integer getAddress() {
		return mAddress;
	}
	
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	public ConnectedDeviceEvent(byte[] message) {
		parse(message);
	}
	
	public ConnectedDeviceEvent() {}
	
	@Override
	public void parse(byte[] message) {
		// payload starts after the 8-byte header
		int start = 8;
		// A message shorter than 8 bytes makes copyOfRange throw, and the copy makes buffer
		// positions count from the payload start.
		ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
		
		// The byte is signed, so a raw 0x90 becomes -112 rather than 144.
		mAddress = (int) buffer.get();
	}
	
}
