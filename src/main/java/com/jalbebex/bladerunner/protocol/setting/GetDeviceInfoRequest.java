package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/*** 
 * This is the Get Device Info message for Bladerunner.
 * Sent a request for Device information to the device, which will send back a GetDeviceInfoResponse
 */
public class GetDeviceInfoRequest extends SettingsRequest {

	private static final long serialVersionUID = 1L;
	
	// Logging identifier for this class
    public static final String TAG = GetDeviceInfoRequest.class.getSimpleName();
    
    // SettingId identifier for this class
    public static final SettingEnum MESSAGE_ID = SettingEnum.GET_DEVICE_INFO;
    
    // MessageType for this class
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
    
	// Constructor
    public GetDeviceInfoRequest(){
    	super();
    }

	// Identifier for this class' SettingId
    @Override 
    public int getBladerunnerMessageId() {
        // Same id as GetDeviceInfoResponse. Only MESSAGE_TYPE tells a request from its reply.
        return MESSAGE_ID.id;
    }
	
	
	// Build byteArray from data
    @Override
	public byte[] toByteArray()
	{
		// A get request has no fields, so a zero-length buffer gives an empty payload array. The
		// device reply is parsed by GetDeviceInfoResponse.
		final int size = 0;
		final ByteBuffer bb = ByteBuffer.allocate(size);
		
		//Call prepareMessage on the data
      return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
	
	}  
  
}
