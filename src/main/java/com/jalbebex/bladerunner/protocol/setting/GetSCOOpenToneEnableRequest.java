package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/*** 
 * This is the Get SCO Open Tone Enable message for Bladerunner.
 * Sent a request to the device to obtain its SCO Open Tone Enable information.
 */
public class GetSCOOpenToneEnableRequest extends SettingsRequest {

	private static final long serialVersionUID = 1L;
	
	// Logging identifier for this class
    public static final String TAG = GetSCOOpenToneEnableRequest.class.getSimpleName();
    
    // SettingId identifier for this class
    public static final SettingEnum MESSAGE_ID = SettingEnum.GET_SCO_OPEN_TONE_ENABLE;
    
    // MessageType for this class
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
    
	// Constructor
    public GetSCOOpenToneEnableRequest(){
    	super();
    }

	// Identifier for this class' SettingId
    @Override 
    public int getBladerunnerMessageId() {
        // Same id as GetSCOOpenToneEnableResponse. Only MESSAGE_TYPE separates the request from
        // its reply.
        return MESSAGE_ID.id;
    }
	
	
	// Build byteArray from data
    @Override
	public byte[] toByteArray()
	{
		// A get request has no fields. The zero-length buffer gives an empty payload array, and
		// the device answers with a GetSCOOpenToneEnableResponse.
		final int size = 0;
		final ByteBuffer bb = ByteBuffer.allocate(size);
		
		//Call prepareMessage on the data
      return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
	
	}  
  
}
