/*
 * Decodes a DSP-parameters event into a DSP type, a volatile-store flag, a parameter index and a
 * list of 16-bit values, read strictly in that order. EventEnum.resolveEvent calls the byte[]
 * constructor reflectively for id 0x0F42, and the empty constructor with chained setters builds
 * one by hand.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class DSPParametersEvent extends Event {
	private static final long serialVersionUID = 1L;
	public static final String TAG = DSPParametersEvent.class.getSimpleName();
	
	public static final EventEnum MESSAGE_ID = EventEnum.DSP_PARAMETERS;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
	
	private Integer mDSPtype;
	private Boolean mStoreIsVolatile;
	private Integer mParameterIndex;
	private int[] mPayload;
	
	public DSPParametersEvent setDSPtype(Integer dSPtype) {
		this.mDSPtype = dSPtype;
		return this;
	}
	public Integer getDSPtype() {
		return mDSPtype;
	}
	
	public DSPParametersEvent setStoreIsVolatile(Boolean storeIsVolatile) {
		this.mStoreIsVolatile = storeIsVolatile;
		return this;
	}
	public Boolean getStoreIsVolatile() {
		return mStoreIsVolatile;
	}
	
	public DSPParametersEvent setParameterIndex(Integer parameterIndex) {
		this.mParameterIndex = parameterIndex;
		return this;
	}
	public Integer getParameterIndex() {
		return mParameterIndex;
	}
	
	/**
	 * Stores the caller's array reference itself, so later changes to that array show through
	 * getPayload.
	 */
	public DSPParametersEvent setPayload(int[] payload) {
		this.mPayload = payload;
		return this;
	}
	public int[] getPayload() {
		return mPayload;
	}
	
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	public DSPParametersEvent(byte[] message) {
		parse(message);
	}
	
	public DSPParametersEvent() {}
	
	@Override
	public void parse(byte[] message) {
		// payload starts after the 8-byte header
		int start = 8;
		ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
		
		mDSPtype = (int) buffer.get();
		
		mStoreIsVolatile = MessageUtility.byteToBoolean(buffer.get());
		
		// Unlike the list values below, this short is signed, so 0xFFFF reads as -1.
		mParameterIndex = (int) buffer.getShort();
		
		{
			// Count and elements are big-endian and masked to unsigned, so bytes 00 02 12 34 FF FF
			// give count 2 and values 4660 and 65535; the payload needs 6 + 2 × count bytes or
			// get() throws BufferUnderflowException.
			int mPayloadLength = (buffer.get() & 0xFF) << 8 | (buffer.get() & 0xFF);
			mPayload = new int[mPayloadLength];
			for(int i = 0; i < mPayloadLength; i++) {
				mPayload[i] = (buffer.get() & 0xFF) << 8 | (buffer.get() & 0xFF);
			}
		}
	}
	
}
