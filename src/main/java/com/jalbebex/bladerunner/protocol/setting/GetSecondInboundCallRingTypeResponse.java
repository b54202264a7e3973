package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/*** 
 * This is the Second Inbound Call Ring Type Response message for Bladerunner
 * Reports the ring type to be played for a second incoming call.
 * GetSecondInboundCallRingTypeResponse is sent when GetSecondInboundCallRingTypeRequest is sent to the device.
 */
public class GetSecondInboundCallRingTypeResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;
	
	// Logging identifier for this class
    public static final String TAG = GetSecondInboundCallRingTypeRequest.class.getSimpleName();
    
    // SettingId identifier for this class
    public static final SettingEnum MESSAGE_ID = SettingEnum.GET_SECOND_INBOUND_CALL_RING_TYPE;
    
    // MessageType for this class
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
    
    
	 private Integer mRingType;

	
	 // getters/setters for the data on this class
     
     public GetSecondInboundCallRingTypeResponse setRingType( Integer ringType ) {
    	 this.mRingType = ringType;
    	 return this;
     }
     
     public Integer getRingType() {
    	 return mRingType;
     }
	
	 
     @Override 
     public int getBladerunnerMessageId() {
    	 return MESSAGE_ID.id;
     }
	 
	// Constructor for inbound message
  public GetSecondInboundCallRingTypeResponse(int identifier, byte[] protocolBytes) {
     super(identifier);
     // Parsing runs inside the constructor. The outbound constructor passes -1 as the identifier
     // and leaves mRingType null until setRingType is called.
     parse(protocolBytes);
  }
  
  // Constructor for outbound message
  public GetSecondInboundCallRingTypeResponse() {
     super(-1);
  }
  
  @Override
  public void parse(byte[] protocolBytes) {
      // Start parsing where the Response fields leave off
      final int start = 8;
      // Skips the 8-byte response header and reads one byte. The cast sign-extends it, so
      // 0x00..0x7F give 0..127 and 0x80..0xFF give -128..-1. An empty payload throws
      // BufferUnderflowException.
      ByteBuffer  bb = ByteBuffer.wrap(Arrays.copyOfRange(protocolBytes, start, protocolBytes.length));

      //Start parsing
      this.mRingType = (int)bb.get();
  }
  
}
