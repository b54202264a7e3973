package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * The command message issues the DSP specific command.
 * DSP diagnosis data is required for debug purpose.
 * The test data will be required in order to determine on the PC side
 * whether the DSP is working as expected.
 * This message will be filled on the PC side and sent to headset.
 * Headset will fill and send back the DSP diagnosis data.
 */
public class DSPTuningMessageCommand extends Command {

	private static final long serialVersionUID = 1L;
	public static final String TAG = DSPTuningMessageCommand.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.DSP_TUNING_MESSAGE;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	/**
	 * Must be set before toByteArray, because a null array throws NullPointerException there.
	 */
	private int[] mData;
	
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	public DSPTuningMessageCommand setData(int[] data) {
		this.mData = data;
		return this;
	}
	public int[] getData() {
		return mData;
	}

	public HashSet<String> getIdentifier() {
		return null;
	}

	@Override
	public byte[] toByteArray() {
		int length = 0;
		// A 2-byte count comes before one byte per entry, hence the extra 2. Example: data {1,
		// 300} gives 00 02 01 2C, four bytes.
		length += mData.length + 2;
		ByteBuffer buffer = ByteBuffer.allocate(length);
		buffer.putShort((short) mData.length);
		for(int b : mData) {
			// Only the low 8 bits of each int are sent, so 300 goes out as 0x2C.
			buffer.put((byte)b);
		}
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(),mRoute);
	}
}
