package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/*** 
 * This is the Device Info Response message for Bladerunner
 * Carries Device information: Major/Minor hardware version,
 * Major/Minor Firmware version and Supported Services. 
 * GetDeviceInfoResponse is sent when GetDeviceInfoRequest is sent to the device.
 */
public class GetDeviceInfoResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;
	
	// Logging identifier for this class
    public static final String TAG = GetDeviceInfoRequest.class.getSimpleName();
    
    // SettingId identifier for this class
    public static final SettingEnum MESSAGE_ID = SettingEnum.GET_DEVICE_INFO;
    
    // MessageType for this class
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
    
    
	 private int[] mMajorHardwareVersion;
	 private int[] mMinorHardwareVersion;
	 private int[] mMajorFirmwareVersion;
	 private int[] mMinorFirmwareVersion;
	 private int[] mSupportedServices;
 

	
	 // getters/setters for the data on this class
     
     public GetDeviceInfoResponse setMajorHardwareVersion( int[] majorHardwarewVersion ) {
    	 // Setters store the caller's array as is, without a copy, and return this for chaining.
    	 // Getters return that same array.
    	 this.mMajorHardwareVersion = majorHardwarewVersion;
    	 return this;
     }
     
     public int[] getMajorHardwareVersion() {
    	 return mMajorHardwareVersion;
     }
	 
     public GetDeviceInfoResponse setMinorHardwareVersion( int[] minorHardwarewVersion ) {
    	 this.mMinorHardwareVersion = minorHardwarewVersion;
    	 return this;
     }
     
     public int[] getMinorHardwareVersion() {
    	 return mMinorHardwareVersion;
     }
     
     public GetDeviceInfoResponse setMajorFirmwareVersion( int[] majorFirmwareVersion ) {
    	 this.mMajorFirmwareVersion = majorFirmwareVersion;
    	 return this;
     }
     
     public int[] getMajorFirmwareVersion() {
    	 return mMajorFirmwareVersion;
     }
	 
     public GetDeviceInfoResponse setMinorFirmwareVersion( int[] minorFirmwareVersion ) {
    	 this.mMinorFirmwareVersion = minorFirmwareVersion;
    	 return this;
     }
     
     public int[] getMinorFirmwareVersion() {
    	 return mMinorFirmwareVersion;
     }
     
     public GetDeviceInfoResponse setSupportedServices( int[] supportedServices ) {
    	 this.mSupportedServices = supportedServices;
    	 return this;
     }
     
     public int[] getSupportedServices() {
    	 return mSupportedServices;
     }
	
	 
     @Override 
     public int getBladerunnerMessageId() {
    	 return MESSAGE_ID.id;
     }
	 
	// Constructor for inbound message
  public GetDeviceInfoResponse(int identifier, byte[] protocolBytes) {
     // Parsing runs inside the constructor. An inbound instance either has all five arrays set or
     // construction throws.
     super(identifier);
     parse(protocolBytes);
  }
  
  // Constructor for outbound message
  public GetDeviceInfoResponse() {
     // Outbound instances have no inbound identifier, so -1 is passed. The arrays stay null until
     // their setters are called.
     super(-1);
  }
  
  /**
   * Reads five length-prefixed lists in a fixed order: major and minor hardware version, major and
   * minor firmware version, then supported services. Each list is a big-endian unsigned 16-bit
   * count followed by that many one-byte elements. Example: 00 02 01 07 gives {1, 7}. A count of 0
   * gives an empty array, not null.
   */
  @Override
  public void parse(byte[] protocolBytes) {
      // Start parsing where the Response fields leave off
      final int start = 8;
      // Bytes before offset 8 belong to the response header and are skipped. An input array
      // shorter than 8 bytes makes copyOfRange throw. A payload shorter than its declared counts
      // makes get() throw BufferUnderflowException.
      ByteBuffer bb = ByteBuffer.wrap(Arrays.copyOfRange(protocolBytes, start, protocolBytes.length));

      //Start parsing
      //Get length for MajorHardwareVersion
      int mMajorHardwareVersionLength = (((bb.get() & 0xFF) << 8) | (bb.get() & 0xFF));
      //assign length to MajorHardwareVersion
      this.mMajorHardwareVersion = new int[mMajorHardwareVersionLength];
      //now parse MajorHardwareVersion
      for(int i = 0; i < mMajorHardwareVersionLength; i++){
           // Masking with 0xFF keeps each element in 0..255. Without the mask, bytes 0x80 and
           // above would read as negative.
           this.mMajorHardwareVersion[i] = bb.get() & 0xFF;
      }
      //Get length for MinorHardwareVersion
      int mMinorHardwareVersionLength = (((bb.get() & 0xFF) << 8) | (bb.get() & 0xFF));
      //assign length to MinorHardwareVersion
      this.mMinorHardwareVersion = new int[mMinorHardwareVersionLength];
      //now parse MinorHardwareVersion
      for(int i = 0; i < mMinorHardwareVersionLength; i++){
           this.mMinorHardwareVersion[i] = bb.get() & 0xFF;
      }
      //Get length for MajorFirmwareVersion
      int mMajorFirmwareVersionLength = (((bb.get() & 0xFF) << 8) | (bb.get() & 0xFF));
      //assign length to MajorFirmwareVersion
      this.mMajorFirmwareVersion = new int[mMajorFirmwareVersionLength];
      //now parse MajorFirmwareVersion
      for(int i = 0; i < mMajorFirmwareVersionLength; i++){
           this.mMajorFirmwareVersion[i] = bb.get() & 0xFF;
      }
      //Get length for MinorFirmwareVersion
      int mMinorFirmwareVersionLength = (((bb.get() & 0xFF) << 8) | (bb.get() & 0xFF));
      //assign length to MinorFirmwareVersion
      this.mMinorFirmwareVersion = new int[mMinorFirmwareVersionLength];
      //now parse MinorFirmwareVersion
      for(int i = 0; i < mMinorFirmwareVersionLength; i++){
           this.mMinorFirmwareVersion[i] = bb.get() & 0xFF;
      }
      //Get length for SupportedServices
      int mSupportedServicesLength = (((bb.get() & 0xFF) << 8) | (bb.get() & 0xFF));
      //assign length to SupportedServices
      this.mSupportedServices = new int[mSupportedServicesLength];
      //now parse SupportedServices
      for(int i = 0; i < mSupportedServicesLength; i++){
           this.mSupportedServices[i] = bb.get() & 0xFF;
      }
  }
  
}
