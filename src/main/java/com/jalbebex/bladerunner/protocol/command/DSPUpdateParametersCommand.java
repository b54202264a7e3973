package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * The command message sets the DSP update parameter type.
 */
public class DSPUpdateParametersCommand extends Command {

	private static final long serialVersionUID = 1L;
	public static final String TAG = DSPUpdateParametersCommand.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.DSP_UPDATE_PARAMETERS;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	/**
	 * The setter doc marks zero as reserved. This class does not reject it and sends whatever
	 * value is set.
	 */
	private Integer mType;
	
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	
	/**
	 * 0 = DOFF silence (reserved)<br>
		>0 = vary the bundled DSP parameters according to the application scenario (e.g. dynamic EQ 1 & 2 for music / video playback,
		DEQ 1 for VOIP, AEC aggressiveness for navigation, gaming etc.)<br>
		Default the type is 1.
	 * @param mType the DSP update parameter type
	 */
	public DSPUpdateParametersCommand setType(Integer mType) {
		this.mType = mType;
		return this;
	}
	public Integer getType() {
		return mType;
	}

	public HashSet<String> getIdentifier() {
		return null;
	}

	@Override
	public byte[] toByteArray() {
		ByteBuffer buffer = ByteBuffer.allocate(1);
		// Only the low 8 bits of the type are sent, so 257 goes out as 1. A null type throws
		// NullPointerException.
		buffer.put(mType.byteValue());
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(),mRoute);
	}
}
