package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * <h1>Set Mobile Voice Commands Result</h1>
 * 
 * 
 */
public class SetMobileVoiceCommandsResult extends CommandResult {
	
	/**
	 * TAG used for debugging purpose
	 */
	public static final String TAG = SetMobileVoiceCommandsCommand.class.getSimpleName();
	
	/**
	 * Message ID
	 */
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_MOBILE_VOICE_COMMANDS;
	
	/**
	 * Message type needs to be one of those in {@link MessageType}
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	
	/**
	 * Field mMobileVoiceCommands
	 */
	private Boolean mMobileVoiceCommands;
	
	/**
	 * Constructor
	 * @param transactionId
	 * @param bytePayload
	 */
	public SetMobileVoiceCommandsResult(int transactionId, byte[] bytePayload) {
		super(transactionId);
        // Parsing happens during construction, so a payload that is too short makes the
        // constructor throw.
        parse(bytePayload);
	}
	
	/**
	 * Dummy Constructor for all object that doesn't need to parse a payload
	 */
	public SetMobileVoiceCommandsResult() {
		// For results built without a payload, -1 is used as the transaction id and the flag stays
		// null until set.
		super(-1);
	}
	
	/**
	 * @param mobileVoiceCommands
	  * @return This method returns the current instance
	 */
	public SetMobileVoiceCommandsResult setMobileVoiceCommands(Boolean mobileVoiceCommands) {
		mMobileVoiceCommands = mobileVoiceCommands;
		return this;
	}
	
	/**
	 * @return mobileVoiceCommands
	 */
	public Boolean getMobileVoiceCommands() {
		return mMobileVoiceCommands;
	}

    @Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	@Override
    public void parse(byte[] bytePayload) {
        // Payload starts after the 8-byte header
        ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(bytePayload, 8, bytePayload.length));
        int byteOffset = 0;
        
		// Reads the single byte just after the 8-byte header, so the payload must be at least 9
		// bytes. Exactly 8 bytes makes get(0) throw IndexOutOfBoundsException. Anything after the
		// ninth byte is ignored.
		mMobileVoiceCommands = MessageUtility.byteToBoolean(buffer.get(byteOffset++));
    }
}
