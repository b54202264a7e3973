package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/*** 
 * This is the Mute Off Voice Prompt Request message for Bladerunner.
 * Sent a request for current status of Mute Status Voice Prompt
 */
public class GetMuteOffVPRequest extends SettingsRequest {

	private static final long serialVersionUID = 1L;
	
	// Logging identifier for this class
    public static final String TAG = GetMuteOffVPRequest.class.getSimpleName();
    
    // SettingId identifier for this class
    public static final SettingEnum MESSAGE_ID = SettingEnum.GET_MUTE_OFF_VP;
    
    // MessageType for this class
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
    
	// Constructor
    public GetMuteOffVPRequest(){
    	super();
    }

	// Identifier for this class' SettingId
    @Override 
    public int getBladerunnerMessageId() {
        // Same id as GetMuteOffVPResponse. Only MESSAGE_TYPE distinguishes this request from the
        // reply.
        return MESSAGE_ID.id;
    }
	
	
	// Build byteArray from data
    @Override
	public byte[] toByteArray()
	{
		// This request carries no fields. The zero-length buffer yields an empty payload array,
		// and the device answers with a GetMuteOffVPResponse.
		final int size = 0;
		final ByteBuffer bb = ByteBuffer.allocate(size);
		
		//Call prepareMessage on the data
      return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
	
	}  
  
}
