package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * The command message to set the spoken answer to incoming calls and set spoken ignore / end
 * call while on an active call feature.
 */
public class ConfigureSpokenAnswerIgnoreCommandCommand extends Command {

	private static final long serialVersionUID = 1L;
	public static final String TAG = ConfigureSpokenAnswerIgnoreCommandCommand.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_SPOKEN_ANSWER_IGNORE_COMMAND;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	public static final int ASSOCIATED_SETTING_ID              = 2608;
	public static final int ASSOCIATED_EVENT_ID                = 2606;
	/**
	 * Stays null until setEnabled is called. toByteArray reads it without a default, so set it
	 * before serializing.
	 */
	private Boolean mEnabled;
	
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	/**
	 * Possible values:
	 * <ul><li><b>false</b>: Spoken answer/ignore disabled</li>
	 * <li><b>true</b>: Spoken Answer/ignore enabled</li></ul>
	 *  This setting is not stored. At system boot, the default value is false
	 * @param mEnabled TRUE to enable spoken answer/ignore
	 */
	public ConfigureSpokenAnswerIgnoreCommandCommand setEnabled(Boolean mEnabled) {
		this.mEnabled = mEnabled;
		return this;
	}
	/**
	 * @return TRUE if spoken answer/ignore is enabled
	 */
	public Boolean getEnabled() {
		return mEnabled;
	}

	/**
	 * This command carries no identifier set. It always returns null, so callers must check for
	 * null before using the result.
	 */
	public HashSet<String> getIdentifier() {
		return null;
	}

	@Override
	public byte[] toByteArray() {
		// The payload is exactly one byte, the converted enabled flag.
		// MessageUtility.prepareMessage wraps it with the message id, the message type and the
		// route.
		ByteBuffer buffer = ByteBuffer.allocate(1);
		buffer.put(MessageUtility.booleanToByte(mEnabled));
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(),mRoute);
	}
}
