package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/*** 
 * This is the Get Device Supported and Active DSP Capabilities message
 * for Bladerunner.
 * Sent a request to the device to obtain the value of the Supported and
 * Active DSP Capabilities information. 
 */
public class GetSupportedDSPCapabilitiesRequest extends SettingsRequest {

	private static final long serialVersionUID = 1L;
	
	// Logging identifier for this class
    public static final String TAG = GetSupportedDSPCapabilitiesRequest.class.getSimpleName();
    
    // SettingId identifier for this class
    public static final SettingEnum MESSAGE_ID = SettingEnum.GET_SUPPORTED_DSP_CAPABILITIES;
    
    // MessageType for this class
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
    
	// Constructor
    public GetSupportedDSPCapabilitiesRequest(){
    	super();
    }

	// Identifier for this class' SettingId
    @Override 
    public int getBladerunnerMessageId() {
        // Same id as GetSupportedDSPCapabilitiesResponse. Only MESSAGE_TYPE distinguishes the
        // request from its reply.
        return MESSAGE_ID.id;
    }
	
	
	// Build byteArray from data
    @Override
	public byte[] toByteArray()
	{
		// This get request has no fields, so a zero-length buffer gives an empty payload array.
		// The reply is parsed by GetSupportedDSPCapabilitiesResponse.
		final int size = 0;
		final ByteBuffer bb = ByteBuffer.allocate(size);
		
		//Call prepareMessage on the data
      return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
	
	}  
  
}
