package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * The Command message requests the Voice Recognition Call Answer and reject function.
 */
public class ConfigureVRCallRejectAndAnswerCommand extends Command {

	private static final long serialVersionUID = 1L;
	public static final String TAG = ConfigureVRCallRejectAndAnswerCommand.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_VR_CALL_REJECT_AND_ANSWER;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	public static final int ASSOCIATED_SETTING_ID              = 2570;
	public static final int ASSOCIATED_EVENT_ID                = 2568;
	/**
	 * Stays null until setEnable is called. toByteArray reads it with no fallback value, so set it
	 * first.
	 */
	private Boolean mEnable;
	
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	/**
	 * Possible values:
	 * <ul><li><b>false</b>: Voice Recognition Call Answer and reject disabled</li>
	 * <li><b>true</b>: Voice Recognition Call Answer and reject enabled</li></ul>
	 * @param enable TRUE to enable voice recognition call answer and reject
	 */
	public ConfigureVRCallRejectAndAnswerCommand setEnable(Boolean enable) {
		this.mEnable = enable;
		return this;
	}

	/**
	 * @return TRUE if voice recognition is enabled
	 */
	public Boolean getEnable() {
		return mEnable;
	}

	/**
	 * Always returns null because no identifier set is attached to this command.
	 */
	public HashSet<String> getIdentifier() {
		return null;
	}

	@Override
	public byte[] toByteArray() {
		// A one-byte payload holding the enable flag, the only field this command sends.
		ByteBuffer buffer = ByteBuffer.allocate(1);
		buffer.put(MessageUtility.booleanToByte(mEnable));
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(),mRoute);
	}
}
