package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * Configure any combination of Audio Scenarios with any desired EQ channels.<br>
	Supports volume and EQ settings for MIC and SPK.<br>
	For Equalization, the possible range is between -12 and 12 dB.<br>
	Frequency bands and range to be agreed between headset and client application
 */
public class HalConfigureEQCommand extends Command {

	private static final long serialVersionUID = 1L;
	public static final String TAG = HalConfigureEQCommand.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.HAL_CONFIGURE_EQ;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	public static final int ASSOCIATED_SETTING_ID              = 4356;
	public static final int ASSOCIATED_EVENT_ID                = 4356;
	private Integer mScenario;
	private Integer mNumberOfEQs;
	private Integer mEQId;
	/**
	 * Must be non-null before toByteArray. An empty array still sends the 5 fixed bytes and a zero
	 * length.
	 */
	private int[] mEQSettings;
	
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	/**
	 * Identifies the scenario or Bluetooth profile to which the EQ data belongs. Scenario values:<br><ul><li><b>0x0000</b>: Default EQ</li>
	<li><b>0x0001</b>: Current EQ: If in USB or analog mode, use that EQ instead</li>
	<li><b>0x0002</b>: Both EQs: Send to two arrays of parameters</li>
	<li><b>0x0003</b>: Both in a call EQs: When in a call, configure these two HF “mixed” EQs</li>
	<li><b>0x0004</b>: Wide band EQs: When in a wide band call (using mSBC audio codec), configure the wide band EQ</li>
	<li><b>0x0005</b>: In silver call (both phone and PC connected to the headset but no active call): configure the silver call EQ</li>
	<li><b>0x0006</b>: In gold call (both phone and PC connected to the headset, one of them in/out of a call (which is the same as an open call)): configure the gold call EQ</li>
	<li><b>0x0007</b>: CC EQs</li>
	<li><b>0x0008</b>: CC PEQ EQs</li>
	<li><b>0x0009</b>: CC HC EQ EQs</li>
	<li><b>0x000A</b>: CC ECPEQ EQs</li>
	<li><b>0x000B</b>: DWE EQs</li>
	<li><b>0x000C</b>: WB DEQ EQs</li>
	<li><b>0x000D</b>: DEQEQs</li>
	<li><b>0x000E</b>: Noise rejection EQs</li>
	<li><b>0x000F</b>: Equalization</li></ul>
	 * @param mScenario
	 *  identifies the scenario or Bluetooth profile to which the EQ data belongs
	 */
	public HalConfigureEQCommand setScenario(Integer mScenario) {
		this.mScenario = mScenario;
		return this;
	}
	/**
	 * @return the scenario
	 */
	public Integer getScenario() {
		return mScenario;
	}
	
	/**
	 * Indicates how many 7-parameter EQ arrays are included in this message. Default = 2. Two may indicate mic and speaker.
	 * @param mNumberOfEQs the number of EQ arrays
	 */
	public HalConfigureEQCommand setNumberOfEQs(Integer mNumberOfEQs) {
		this.mNumberOfEQs = mNumberOfEQs;
		return this;
	}
	/**
	 * @return the number of EQs
	 */
	public Integer getNumberOfEQs() {
		return mNumberOfEQs;
	}
	
	/**
	 * Modifies the parameters for a specified scenario 0 = Speaker. Modifies speaker EQ parameters.
	1 = Microphone. Modifies mic EQ parameters.
	 * @param mEQId the id for which EQ parameter to modify
	 */
	public HalConfigureEQCommand setEQId(Integer mEQId) {
		this.mEQId = mEQId;
		return this;
	}
	/**
	* @return the EQ id
	*/
	public Integer getEQId() {
		return mEQId;
	}

	/**
	 *  7 params per EQ array
	 * @param mEQSettings the EQ parameters to change
	 */
	public HalConfigureEQCommand setEQSettings(int[] mEQSettings) {
		this.mEQSettings = mEQSettings;
		return this;
	}
	/**
	 * 7 params per EQ array
	 * @return the eq settings
	 */
	public int[] getEQSettings() {
		return mEQSettings;
	}

	public HashSet<String> getIdentifier() {
		return null;
	}

	@Override
	public byte[] toByteArray() {
		// The fixed part is 5 bytes: scenario (2), EQ count (2) and EQ id (1). The settings add a
		// 2-byte length plus one byte each. Example: 14 settings for 2 EQs gives 5 + 14 + 2 = 21
		// bytes.
		int length = 5;
		length += mEQSettings.length + 2;
		ByteBuffer buffer = ByteBuffer.allocate(length);
		// Shorts are written big-endian, the ByteBuffer default, so scenario 0x000F goes out as 00
		// 0F. A null scenario, count or id throws NullPointerException.
		buffer.putShort(mScenario.shortValue());
		buffer.putShort(mNumberOfEQs.shortValue());
		buffer.put(mEQId.byteValue());
		// The length written is the size of the settings array, not mNumberOfEQs. Nothing here
		// checks that the two agree, so keep the array at 7 entries per EQ as documented.
		buffer.putShort((short) mEQSettings.length);
		for(int b : mEQSettings) {
			// Each value keeps its low 8 bits in two's complement, so a gain of -12 dB is sent as
			// 0xF4 and +12 as 0x0C.
			buffer.put((byte)b);
		}
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(),mRoute);
	}
}
