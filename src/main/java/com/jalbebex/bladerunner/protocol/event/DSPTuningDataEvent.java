/*
 * Decodes a DSP tuning-data event into a list of byte values preceded by a 16-bit count.
 * EventEnum.resolveEvent calls the byte[] constructor reflectively for id 0x0801, and the empty
 * constructor with setData builds one without bytes.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class DSPTuningDataEvent extends Event {
	private static final long serialVersionUID = 1L;
	public static final String TAG = DSPTuningDataEvent.class.getSimpleName();
	
	public static final EventEnum MESSAGE_ID = EventEnum.DSP_TUNING_DATA;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
	
	private int[] mData;
	
	public DSPTuningDataEvent setData(int[] data) {
		this.mData = data;
		return this;
	}
	public int[] getData() {
		return mData;
	}
	
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	public DSPTuningDataEvent(byte[] message) {
		parse(message);
	}
	
	public DSPTuningDataEvent() {}
	
	@Override
	public void parse(byte[] message) {
		// payload starts after the 8-byte header
		int start = 8;
		ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
		
		{
			// The count is big-endian unsigned and each element is one unsigned byte, so 00 03 01
			// 80 FF gives [1, 128, 255], while a count of 0 yields an empty array.
			int mDataLength = (buffer.get() & 0xFF) << 8 | (buffer.get() & 0xFF);
			mData = new int[mDataLength];
			for(int i = 0; i < mDataLength; i++) {
				mData[i] = buffer.get() & 0xFF;
			}
		}
	}
	
}
