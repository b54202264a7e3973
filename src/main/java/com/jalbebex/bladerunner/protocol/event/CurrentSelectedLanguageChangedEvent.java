/*
 * Decodes a language-changed event whose payload holds a 16-bit language id, or lets one be built
 * empty and filled through a chained setter. EventEnum.resolveEvent invokes the byte[] constructor
 * reflectively for id 0x0E1A.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class CurrentSelectedLanguageChangedEvent extends Event {
	private static final long serialVersionUID = 1L;
	public static final String TAG = CurrentSelectedLanguageChangedEvent.class.getSimpleName();
	
	public static final EventEnum MESSAGE_ID = EventEnum.CURRENT_SELECTED_LANGUAGE_CHANGED;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
	
	private Integer mLanguageId;
	
	public CurrentSelectedLanguageChangedEvent setLanguageId(Integer languageId) {
		this.mLanguageId = languageId;
		return this;
	}
	public Integer getLanguageId() {
		return mLanguageId;
	}
	
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	public CurrentSelectedLanguageChangedEvent(byte[] message) {
		parse(message);
	}
	
	public CurrentSelectedLanguageChangedEvent() {}
	
	@Override
	public void parse(byte[] message) {
		// payload starts after the 8-byte header
		int start = 8;
		ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
		
		// ByteBuffer reads big-endian and signed, so bytes 0x04 0x09 give 1033 while 0x80 0x00
		// give -32768; fewer than two payload bytes throw BufferUnderflowException.
		mLanguageId = (int) buffer.getShort();
	}
	
}
