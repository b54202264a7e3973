package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/*** 
 * This is the Mute Tone Volume Response message for Bladerunner
 * Reports device current status for Mute Tone Volume
 * GetMuteToneVolumeResponse is sent when GetMuteToneVolumeRequest is sent to the device.
 */
public class GetMuteToneVolumeResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;
	
	// Logging identifier for this class
    public static final String TAG = GetMuteToneVolumeRequest.class.getSimpleName();
    
    // SettingId identifier for this class
    public static final SettingEnum MESSAGE_ID = SettingEnum.GET_MUTE_TONE_VOLUME;
    
    // MessageType for this class
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
    
    
	 private Integer mMuteToneVolume;

	
	 // getters/setters for the data on this class
     
     public GetMuteToneVolumeResponse setMuteToneVolume( Integer muteToneVolume ) {
    	 this.mMuteToneVolume = muteToneVolume;
    	 return this;
     }
     
     public Integer getMuteToneVolume() {
    	 return mMuteToneVolume;
     }
	
	 
     @Override 
     public int getBladerunnerMessageId() {
    	 return MESSAGE_ID.id;
     }
	 
	// Constructor for inbound message
  public GetMuteToneVolumeResponse(int identifier, byte[] protocolBytes) {
     super(identifier);
     // Parsing runs inside the constructor. The outbound constructor passes -1 as the identifier
     // and leaves mMuteToneVolume null.
     parse(protocolBytes);
  }
  
  // Constructor for outbound message
  public GetMuteToneVolumeResponse() {
     super(-1);
  }
  
  @Override
  public void parse(byte[] protocolBytes) {
      // Start parsing where the Response fields leave off
      final int start = 8;
      // Skips the 8-byte response header and reads one byte. The byte is sign-extended: 0x00..0x7F
      // give 0..127, while 0x80..0xFF give -128..-1. An empty payload throws
      // BufferUnderflowException.
      ByteBuffer  bb = ByteBuffer.wrap(Arrays.copyOfRange(protocolBytes, start, protocolBytes.length));

      //Start parsing
      this.mMuteToneVolume = (int)bb.get();
  }
  
}
