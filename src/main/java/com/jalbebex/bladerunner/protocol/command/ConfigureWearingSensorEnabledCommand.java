package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * If this feature is enabled, When the headset is in doff state,
 * it goes to deep sleep and get waked up by Pocket or On Off button.
 * It returns WearingState Response on doff or don.
 */
public class ConfigureWearingSensorEnabledCommand extends Command {

	private static final long serialVersionUID = 1L;
	public static final String TAG = ConfigureWearingSensorEnabledCommand.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_WEARING_SENSOR_ENABLED;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	/**
	 * Unlike the HAL commands, the setting id and the event id differ here (532 and 534), so look
	 * each one up by its own constant.
	 */
	public static final int ASSOCIATED_SETTING_ID              = 532;
	public static final int ASSOCIATED_EVENT_ID                = 534;
	/**
	 * Stays null until the setter runs. toByteArray uses it as is, so set it before serializing.
	 */
	private Boolean mWearingStateSensorEnabled;
	
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	/**
	 * Possible values:
	 * <ul><li><b>false</b>: Wearing sensor stays on when headset is not worn</li>
	 * <li><b>true</b>: Headset turns off if not worn for a period of time</li></ul>
	 * @param mWearingStateSensorEnabled TRUE for headset to turn off if not worn for a period of time
	 */
	public ConfigureWearingSensorEnabledCommand setWearingStateSensorEnabled(Boolean mWearingStateSensorEnabled) {
		this.mWearingStateSensorEnabled = mWearingStateSensorEnabled;
		return this;
	}
	/**
	 * @return TRUE if headset will automatically power off if not worn for some period of time
	 */
	public Boolean getWearingStateSensorEnabled() {
		return mWearingStateSensorEnabled;
	}

	/**
	 * Always returns null because no identifier set is attached to this command.
	 */
	public HashSet<String> getIdentifier() {
		return null;
	}

	@Override
	public byte[] toByteArray() {
		// The payload is a single byte carrying the converted sensor flag and nothing else.
		ByteBuffer buffer = ByteBuffer.allocate(1);
		buffer.put(MessageUtility.booleanToByte(mWearingStateSensorEnabled));
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(),mRoute);
	}
}
