package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * Command configures all the possible combination of volumes for audio scenarios.
 */
public class HalConfigureVolumeCommand extends Command {
	
	private static final long serialVersionUID = 1L;
	public static final String TAG = HalConfigureVolumeCommand.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.HAL_CONFIGURE_VOLUME;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	public static final int ASSOCIATED_SETTING_ID              = 4354;
	public static final int ASSOCIATED_EVENT_ID                = 4354;
	private Integer mScenario;
	/**
	 * Must be non-null before toByteArray. An empty array sends only the scenario and a zero
	 * count.
	 */
	private int[] mVolumes;
	
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	/**
	 * Identifies the scenario or Bluetooth profile to which the volume data belongs. Scenario values:
		0x0000: Default EQ
		0x0001: Current EQ: If in USB or analog mode, use that EQ instead
		0x0002: Both EQs: Send to two arrays of parameters
		0x0003: Both in a call EQs: When in a call, configure these two HF “mixed” EQs
		0x0004: Wide band EQs: When in a wide band call (using mSBC audio codec), configure the wide band EQ
		0x0005: In silver call (both phone and PC connected to the headset but no active call): configure the silver call EQ
		0x0006: In gold call (both phone and PC connected to the headset, one of them in/out of a call (which is the same as an open call)): configure the gold call EQ
		0x0007: CC EQs
		0x0008: CC PEQ EQs
		0x0009: CC HC EQ EQs
		0x000A: CC ECPEQ EQs
		0x000B: DWE EQs
		0x000C: WB DEQ EQs
		0x000D: DEQEQs
		0x000E: Noise rejection EQs
		0x000F: Equalization 
	 * @param mScenario the id of the scenario to use
	 */
	public HalConfigureVolumeCommand setScenario(Integer mScenario) {
		this.mScenario = mScenario;
		return this;
	}
	/**
	 * @return the scenario used
	 */
	public Integer getScenario() {
		return mScenario;
	}
	
	/**
	 * Speaker / Microphone Volume array
	 * @param mVolumes the volumes to configure
	 */
	public HalConfigureVolumeCommand setVolumes(int[] mVolumes) {
		this.mVolumes = mVolumes;
		return this;
	}
	/**
	 * @return the volumes configured
	 */
	public int[] getVolumes() {
		return mVolumes;
	}

	public HashSet<String> getIdentifier() {
		return null;
	}

	@Override
	public byte[] toByteArray() {
		int length = 2;
		// The payload is a 2-byte scenario, a 2-byte count and one byte per volume. Example:
		// scenario 0 with volumes {5, 7} gives 00 00 00 02 05 07, six bytes.
		length += mVolumes.length + 2;
		ByteBuffer buffer = ByteBuffer.allocate(length);
		// A null scenario throws NullPointerException here.
		buffer.putShort(mScenario.shortValue());
		buffer.putShort((short) mVolumes.length);
		for(int b : mVolumes) {
			// Only the low 8 bits of each volume are sent, so 260 goes out as 4.
			buffer.put((byte)b);
		}
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(),mRoute);
	}
}
