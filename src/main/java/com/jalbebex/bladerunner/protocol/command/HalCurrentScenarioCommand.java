package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * The command message sets the current audio scenario.
 */
public class HalCurrentScenarioCommand extends Command {

	private static final long serialVersionUID = 1L;
	public static final String TAG = HalCurrentScenarioCommand.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.HAL_CURRENT_SCENARIO;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	public static final int ASSOCIATED_SETTING_ID              = 4352;
	public static final int ASSOCIATED_EVENT_ID                = 4352;
	/**
	 * Starts null, and toByteArray throws NullPointerException unless setScenario has been called.
	 */
	private Integer mScenario;
	
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	/**
	 * <ul><li><b>0</b>: Current. An application can send this value to reload default values</li>
		<li><b>1</b>: Mixed gaming. Audible speech identification is not activated</li>
		<li><b>2</b>: Mixed gaming No chat. (Available on EvoChat Venus family devices)</li>
		<li><b>3</b>: Mixed gaming Chat in</li>
		<li><b>4</b>: Conference (Available on EvoChat Venus family devices)</li>
		<li><b>5</b>: Phone. Mixed phone; no gaming. Phone only</li>
		<li><b>6</b>: Media . Audio to TV and HP</li>
		<li><b>7</b>: Gaming . Voice command can be received</li></ul>
		Advanced mode:
		<ul><li><b>8</b>: Computer Telephony in complex scenarios (BTA/HFP, EVC)</li></ul>
	 * @param mScenario determine which scenario mode is active.
	 */
	public HalCurrentScenarioCommand setScenario(Integer mScenario) {
		this.mScenario = mScenario;
		return this;
	}

	/**
	 * These are the codes for setScenario. Pass getValue(), because the setter takes a raw
	 * Integer. Advanced mode 8 has no constant here and must be passed as the number 8.
	 */
	public enum Scenario {
		Current(0), MixedGaming(1), MixedGamingNoChat(2), MixedGamingChatIn(3),
		Conference(4), Phone(5), Media(6), Gaming(7);
		
		int value;
		Scenario(int value) {
			this.value = value;
		}
		
		public int getValue() {
			return value;
		}
	}
	
	/**
	 * @return the scenario
	 */
	public Integer getScenario() {
		return mScenario;
	}

	public HashSet<String> getIdentifier() {
		return null;
	}

	@Override
	public byte[] toByteArray() {
		int length = 2;
		ByteBuffer buffer = ByteBuffer.allocate(length);
		// The scenario is the whole payload, a 2-byte big-endian value, so Phone (5) goes out as
		// 00 05.
		buffer.putShort(mScenario.shortValue());
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(),mRoute);
	}
}
