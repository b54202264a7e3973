/*
 * Builds a perform-command message that carries one on/off flag. A caller sets the flag with the
 * chaining setter and then calls toByteArray. That method packs the flag into a one-byte payload
 * and passes it to MessageUtility.prepareMessage with this command's id, its message type and the
 * inherited route.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class AutoAnswerOnDonCommand extends Command {

	/**
	 * Generated Serial Version UID
	 */
	private static final long serialVersionUID = 1L;

	public static final String TAG = AutoAnswerOnDonCommand.class.getSimpleName();

	public static final CommandEnum MESSAGE_ID = CommandEnum.AUTO_ANSWER_ON_DON;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	/**
	 * These setting and event ids are public constants only; toByteArray does not write either one
	 * into the payload.
	 */
	public static final int ASSOCIATED_SETTING_ID = 518;
	public static final int ASSOCIATED_EVENT_ID = 516;

	private Boolean mAnswerOnDon;

	public AutoAnswerOnDonCommand() {
		/**
		 * Blank constructor
		 */
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * Returns this so calls can be chained, for example new
	 * AutoAnswerOnDonCommand().setAnswerOnDon(true).toByteArray().
	 */
	public AutoAnswerOnDonCommand setAnswerOnDon( Boolean answerOnDon ) {
		this.mAnswerOnDon = answerOnDon;
		return this;
	}
	
	public Boolean getAnswerOnDon() {
		return mAnswerOnDon;
	}

	/**
	 * Returns null because this command names no identifier fields.
	 */
	public HashSet<String> getIdentifier() {
		return null;
	}

	@Override
	public byte[] toByteArray() {
		// The payload is exactly one byte: whatever booleanToByte returns for the stored flag.
		int size = 1;
		ByteBuffer byteBuffer = ByteBuffer.allocate(size);
		byteBuffer.put( MessageUtility.booleanToByte( mAnswerOnDon ));
		return MessageUtility.prepareMessage( MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute );
	}
}
