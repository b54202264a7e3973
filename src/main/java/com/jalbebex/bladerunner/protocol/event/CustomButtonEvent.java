/*
 * Decodes a custom-button event into one button index from the first payload byte; the empty
 * constructor plus chained setter builds the same object without bytes. EventEnum.resolveEvent
 * reaches the byte[] constructor reflectively when the header id is 0x0802.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class CustomButtonEvent extends Event {
	private static final long serialVersionUID = 1L;
	public static final String TAG = CustomButtonEvent.class.getSimpleName();
	
	public static final EventEnum MESSAGE_ID = EventEnum.CUSTOM_BUTTON;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
	
	private Integer mIndex;
	
	public CustomButtonEvent setIndex(Integer index) {
		this.mIndex = index;
		return this;
	}
	public Integer getIndex() {
		return mIndex;
	}
	
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	public CustomButtonEvent(byte[] message) {
		parse(message);
	}
	
	public CustomButtonEvent() {}
	
	@Override
	public void parse(byte[] message) {
		// payload starts after the 8-byte header
		int start = 8;
		ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
		
		// An empty payload makes get() throw BufferUnderflowException; otherwise the signed byte
		// is widened, so 0xFF yields -1.
		mIndex = (int) buffer.get();
	}
	
}
