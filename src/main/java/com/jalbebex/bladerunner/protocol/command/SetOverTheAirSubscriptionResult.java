package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * <h1>Set Over The Air Subscription Result</h1>
 * 
 * 
 */
public class SetOverTheAirSubscriptionResult extends CommandResult {
	
	/**
	 * TAG used for debugging purpose
	 */
	public static final String TAG = SetOverTheAirSubscriptionCommand.class.getSimpleName();
	
	/**
	 * Message ID
	 */
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_OVER_THE_AIR_SUBSCRIPTION;
	
	/**
	 * Message type needs to be one of those in {@link MessageType}
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	
	/**
	 * Field mOtaEnabled
	 */
	private Boolean mOtaEnabled;
	
	/**
	 * Constructor
	 * @param transactionId
	 * @param bytePayload
	 */
	public SetOverTheAirSubscriptionResult(int transactionId, byte[] bytePayload) {
		super(transactionId);
        // parse runs in the constructor, so a payload that is too short throws during
        // construction.
        parse(bytePayload);
	}
	
	/**
	 * Dummy Constructor for all object that doesn't need to parse a payload
	 */
	public SetOverTheAirSubscriptionResult() {
		// Passes -1 as the transaction id, and mOtaEnabled stays null until setOtaEnabled is
		// called.
		super(-1);
	}
	
	/**
	 * @param otaEnabled
	  * @return This method returns the current instance
	 */
	public SetOverTheAirSubscriptionResult setOtaEnabled(Boolean otaEnabled) {
		mOtaEnabled = otaEnabled;
		return this;
	}
	
	/**
	 * @return otaEnabled
	 */
	public Boolean getOtaEnabled() {
		return mOtaEnabled;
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
        
		// The payload must hold at least 9 bytes. With 8 the buffer is empty and get(0) throws
		// IndexOutOfBoundsException. Bytes past the ninth are ignored.
		mOtaEnabled = MessageUtility.byteToBoolean(buffer.get(byteOffset++));
    }
}
