package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/*** 
 * This is the Get SCO Open Tone Enable Response message for Bladerunner
 * Reports whether SCO Open Tone is enabled on the device.
 * GetSCOOpenToneEnableResponse is sent when GetSCOOpenToneEnableRequest is sent to the device.
 */
public class GetSCOOpenToneEnableResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;
	
	// Logging identifier for this class
    public static final String TAG = GetSCOOpenToneEnableRequest.class.getSimpleName();
    
    // SettingId identifier for this class
    public static final SettingEnum MESSAGE_ID = SettingEnum.GET_SCO_OPEN_TONE_ENABLE;
    
    // MessageType for this class
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
    
    
	 private Boolean mEnabled;

	
	 // getters/setters for the data on this class
     
     public GetSCOOpenToneEnableResponse setEnabled( Boolean enabled ) {
    	 this.mEnabled = enabled;
    	 return this;
     }
     
     public Boolean getEnabled() {
    	 return mEnabled;
     }
	
	 
     @Override 
     public int getBladerunnerMessageId() {
    	 return MESSAGE_ID.id;
     }
	 
	// Constructor for inbound message
  public GetSCOOpenToneEnableResponse(int identifier, byte[] protocolBytes) {
     super(identifier);
     // Parsing runs inside the constructor, so an inbound instance always has mEnabled set or
     // construction throws.
     parse(protocolBytes);
  }
  
  // Constructor for outbound message
  public GetSCOOpenToneEnableResponse() {
     // Outbound instances pass -1 as the identifier. mEnabled is a Boolean and stays null until
     // setEnabled is called.
     super(-1);
  }
  
  @Override
  public void parse(byte[] protocolBytes) {
      // Start parsing where the Response fields leave off
      final int start = 8;
      // Skips the 8-byte response header. The one payload byte is the enabled flag, converted by
      // MessageUtility.byteToBoolean. An empty payload throws BufferUnderflowException rather than
      // yielding false.
      ByteBuffer  bb = ByteBuffer.wrap(Arrays.copyOfRange(protocolBytes, start, protocolBytes.length));

      //Start parsing
      this.mEnabled = MessageUtility.byteToBoolean(bb.get());
  }
  
}
