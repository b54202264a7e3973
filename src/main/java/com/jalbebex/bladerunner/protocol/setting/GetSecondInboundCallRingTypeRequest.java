package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/*** 
 * This is the Get Second Inbound Call Ring Type message for Bladerunner.
 * Sent a request to the device to obtain the ring tone to be heard when there is a second concurrent call.
 */
public class GetSecondInboundCallRingTypeRequest extends SettingsRequest {

	private static final long serialVersionUID = 1L;
	
	// Logging identifier for this class
    public static final String TAG = GetSecondInboundCallRingTypeRequest.class.getSimpleName();
    
    // SettingId identifier for this class
    public static final SettingEnum MESSAGE_ID = SettingEnum.GET_SECOND_INBOUND_CALL_RING_TYPE;
    
    // MessageType for this class
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
    
	// Constructor
    public GetSecondInboundCallRingTypeRequest(){
    	super();
    }

	// Identifier for this class' SettingId
    @Override 
    public int getBladerunnerMessageId() {
        // Shares its id with GetSecondInboundCallRingTypeResponse. Only MESSAGE_TYPE tells the
        // request from the reply.
        return MESSAGE_ID.id;
    }
	
	
	// Build byteArray from data
    @Override
	public byte[] toByteArray()
	{
		// Nothing is sent besides the setting id, so a zero-length buffer gives an empty payload
		// array. The reply is parsed by GetSecondInboundCallRingTypeResponse.
		final int size = 0;
		final ByteBuffer bb = ByteBuffer.allocate(size);
		
		//Call prepareMessage on the data
      return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
	
	}  
  
}
