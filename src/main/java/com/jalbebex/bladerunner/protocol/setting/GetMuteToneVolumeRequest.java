package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/*** 
 * This is the Mute Tone Volume Request message for Bladerunner.
 * Sent a request for current status of Mute Tone Volume
 */
public class GetMuteToneVolumeRequest extends SettingsRequest {

	private static final long serialVersionUID = 1L;
	
	// Logging identifier for this class
    public static final String TAG = GetMuteToneVolumeRequest.class.getSimpleName();
    
    // SettingId identifier for this class
    public static final SettingEnum MESSAGE_ID = SettingEnum.GET_MUTE_TONE_VOLUME;
    
    // MessageType for this class
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
    
	// Constructor
    public GetMuteToneVolumeRequest(){
    	super();
    }

	// Identifier for this class' SettingId
    @Override 
    public int getBladerunnerMessageId() {
        // Shares its id with GetMuteToneVolumeResponse. Only MESSAGE_TYPE tells the request from
        // its reply.
        return MESSAGE_ID.id;
    }
	
	
	// Build byteArray from data
    @Override
	public byte[] toByteArray()
	{
		// There is nothing to send for a get, so a zero-length buffer gives an empty payload
		// array. The reply is parsed by GetMuteToneVolumeResponse.
		final int size = 0;
		final ByteBuffer bb = ByteBuffer.allocate(size);
		
		//Call prepareMessage on the data
      return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
	
	}  
  
}
