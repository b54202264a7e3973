package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * <h1>Set IntelliStand - Auto Answer (enable/disable) Result</h1>
 * 
 * 
 */
public class SetIntellistandAutoAnswerResult extends CommandResult {
	
	/**
	 * TAG used for debugging purpose
	 */
	public static final String TAG = SetIntellistandAutoAnswerCommand.class.getSimpleName();
	
	/**
	 * Message ID
	 */
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_INTELLISTAND_AUTO_ANSWER;
	
	/**
	 * Message type needs to be one of those in {@link MessageType}
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	
	/**
	 * Field mIntellistand
	 */
	private Boolean mIntellistand;
	
	/**
	 * Constructor
	 * @param transactionId
	 * @param bytePayload
	 */
	public SetIntellistandAutoAnswerResult(int transactionId, byte[] bytePayload) {
		super(transactionId);
        // parse runs inside the constructor, so a payload that is too short throws before the
        // object is returned.
        parse(bytePayload);
	}
	
	/**
	 * Dummy Constructor for all object that doesn't need to parse a payload
	 */
	public SetIntellistandAutoAnswerResult() {
		// Passes -1 as the transaction id. mIntellistand stays null until setIntellistand is
		// called.
		super(-1);
	}
	
	/**
	 * @param intellistand
	  * @return This method returns the current instance
	 */
	public SetIntellistandAutoAnswerResult setIntellistand(Boolean intellistand) {
		mIntellistand = intellistand;
		return this;
	}
	
	/**
	 * @return intellistand
	 */
	public Boolean getIntellistand() {
		return mIntellistand;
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
        
		// The payload needs at least 9 bytes. With exactly 8 the copied buffer is empty and get(0)
		// throws IndexOutOfBoundsException, and under 8 copyOfRange throws. Bytes after the ninth
		// are ignored.
		mIntellistand = MessageUtility.byteToBoolean(buffer.get(byteOffset++));
    }
}
