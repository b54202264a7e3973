package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/*** 
 * This is the Supported Device DSP Capabilities Response message
 * for Bladerunner.
 * Reports the value of the device's Supported and Active Capabilities information as a list of unsigned 16-bit values.
 */
public class GetSupportedDSPCapabilitiesResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;
	
	// Logging identifier for this class
    public static final String TAG = GetSupportedDSPCapabilitiesRequest.class.getSimpleName();
    
    // SettingId identifier for this class
    public static final SettingEnum MESSAGE_ID = SettingEnum.GET_SUPPORTED_DSP_CAPABILITIES;
    
    // MessageType for this class
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
    
    
	 private int[] mSupportedAndActive;

	
	 // getters/setters for the data on this class
     
     public GetSupportedDSPCapabilitiesResponse setSupportedAndActive( int[] supportedAndActive ) {
    	 this.mSupportedAndActive = supportedAndActive;
    	 return this;
     }
     
     public int[] getSupportedAndActive() {
    	 return mSupportedAndActive;
     }
	
	 
     @Override 
     public int getBladerunnerMessageId() {
    	 return MESSAGE_ID.id;
     }
	 
	// Constructor for inbound message
  public GetSupportedDSPCapabilitiesResponse(int identifier, byte[] protocolBytes) {
     super(identifier);
     // Parsing runs inside the constructor. A count of 0 yields an empty array, while outbound
     // instances keep null until setSupportedAndActive is called.
     parse(protocolBytes);
  }
  
  // Constructor for outbound message
  public GetSupportedDSPCapabilitiesResponse() {
     super(-1);
  }
  
  @Override
  public void parse(byte[] protocolBytes) {
      // Start parsing where the Response fields leave off
      final int start = 8;
      // Skips the 8-byte response header. The payload is a big-endian 16-bit count followed by
      // that many 16-bit values. It must hold 2 + 2 * count bytes, or get() throws
      // BufferUnderflowException.
      ByteBuffer bb = ByteBuffer.wrap(Arrays.copyOfRange(protocolBytes, start, protocolBytes.length));

      //Start parsing
      //Get length for SupportedAndActive
      int mSupportedAndActiveLength = (((bb.get() & 0xFF) << 8) | (bb.get() & 0xFF));
      //assign length to SupportedAndActive
      this.mSupportedAndActive = new int[mSupportedAndActiveLength];
      //now parse SupportedAndActive
      for(int i = 0; i < mSupportedAndActiveLength; i++){
           // Each element takes two big-endian bytes and is read unsigned, in 0..65535, unlike the
           // one-byte lists in GetDeviceInfoResponse. For example, the payload 00 01 00 05 gives
           // {5}.
           this.mSupportedAndActive[i] = (((bb.get() & 0xFF) << 8) | (bb.get() & 0xFF));
      }
  }
  
}
