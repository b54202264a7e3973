/*
 * Decodes a device reply into an array of unsigned byte values: after an 8-byte header comes a
 * 2-byte big-endian count, then that many data bytes. The message constructor parses at once,
 * while the no-argument constructor leaves the data null until setData is called.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Result message to {@link DSPTuningMessageCommand}
 */
public class DSPTuningMessageResult extends CommandResult {
	
	private static final long serialVersionUID = 1L;
	public static final String TAG = DSPTuningMessageCommand.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.DSP_TUNING_MESSAGE;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	private int[] mData;
	
	public DSPTuningMessageResult(int internalId, byte[] message) {
		super(internalId);
		parse(message);
	}
	public DSPTuningMessageResult() {
		super(-1);
	}
	
	public DSPTuningMessageResult setData(int[] data) {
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

	@Override
	public void parse(byte[] message) {
		//skip the message header
		ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));
		// Bytes 0x01 0x02 give a count of 258; a count beyond the remaining bytes makes get throw
		// BufferUnderflowException.
		int dataLength = ((buffer.get() & 0xFF) <<  8) | (buffer.get() & 0xFF);
		mData = new int[dataLength];
		for(int i = 0; i < dataLength; i++) {
			// Masking turns a signed byte such as -1 into 255.
			mData[i] = buffer.get() & 0xFF;
		}
	}
}
