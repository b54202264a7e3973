/*
 * Holds one interface type for a default-outbound-interface event. parse takes it from the byte
 * after the eight-byte prefix, and setInterfaceType sets it for sending, in the same chained style
 * as the other events.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event SET_DEFAULT_OUTBOUND_INTERFACE: InterfaceType (one signed byte).
 */
public class SetDefaultOutboundInterfaceEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetDefaultOutboundInterfaceEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.SET_DEFAULT_OUTBOUND_INTERFACE;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Integer mInterfaceType;

	// Getters and setters
	public SetDefaultOutboundInterfaceEvent setInterfaceType(Integer interfaceType) {
		mInterfaceType = interfaceType;
		return this;
	}

	/**
	 * Returns null until parse or setInterfaceType has run.
	 */
	public Integer getInterfaceType() {
		return mInterfaceType;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public SetDefaultOutboundInterfaceEvent(byte[] message) {
		parse(message);
	}

	public SetDefaultOutboundInterfaceEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Integer.valueOf on a byte sign-extends, so 0xFE becomes -2, and wire values above 127
		// appear negative here.
		mInterfaceType = Integer.valueOf(byteBuffer.get());
	}
}
