package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/*** 
 * This is the Get Partition Information Response message for Bladerunner
 * Reports the partition, its id, version and partition number, each as an unsigned 16-bit value.
 */
public class GetPartitionInformationResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;
	
	// Logging identifier for this class
    public static final String TAG = GetPartitionInformationRequest.class.getSimpleName();
    
    // SettingId identifier for this class
    public static final SettingEnum MESSAGE_ID = SettingEnum.GET_PARTITION_INFORMATION;
    
    // MessageType for this class
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
    
    
	 /**
	  * These fields are boxed Integers and stay null until they are parsed or set.
	  */
	 private Integer mPartition;
	 private Integer mPartitionid;
	 private Integer mVersion;
	 private Integer mPartitionnumber;
 

	
	 // getters/setters for the data on this class
     
     public GetPartitionInformationResponse setPartition( Integer partition ) {
    	 this.mPartition = partition;
    	 return this;
     }
     
     public Integer getPartition() {
    	 return mPartition;
     }
	 
     public GetPartitionInformationResponse setPartitionid( Integer partitionid ) {
    	 this.mPartitionid = partitionid;
    	 return this;
     }
     
     public Integer getPartitionid() {
    	 return mPartitionid;
     }
	 
     public GetPartitionInformationResponse setVersion( Integer version ) {
    	 this.mVersion = version;
    	 return this;
     }
     
     public Integer getVersion() {
    	 return mVersion;
     }
	 
     public GetPartitionInformationResponse setPartitionnumber( Integer partitionnumber ) {
    	 this.mPartitionnumber = partitionnumber;
    	 return this;
     }
     
     public Integer getPartitionnumber() {
    	 return mPartitionnumber;
     }
	 
     @Override 
     public int getBladerunnerMessageId() {
    	 return MESSAGE_ID.id;
     }
	 
	// Constructor for inbound message
  public GetPartitionInformationResponse(int identifier, byte[] protocolBytes) {
     super(identifier);
     // Parsing runs inside the constructor, so an inbound instance has all four fields set or
     // construction throws. The outbound constructor passes -1 and leaves the fields null.
     parse(protocolBytes);
  }
  
  // Constructor for outbound message
  public GetPartitionInformationResponse() {
     super(-1);
  }
  
  @Override
  public void parse(byte[] protocolBytes) {
      // Start parsing where the Response fields leave off
      final int start = 8;
      // Skips the 8-byte response header, then reads four big-endian unsigned 16-bit fields in a
      // fixed order: partition, partitionid, version, partitionnumber. Each value is in 0..65535;
      // for example, 01 2C gives 300. Fewer than 8 payload bytes throws BufferUnderflowException.
      ByteBuffer  bb = ByteBuffer.wrap(Arrays.copyOfRange(protocolBytes, start, protocolBytes.length));

      //Start parsing
      //Two byte U16
      this.mPartition = (((bb.get() & 0xFF) << 8) | (bb.get() & 0xFF));
      //Two byte U16
      this.mPartitionid = (((bb.get() & 0xFF) << 8) | (bb.get() & 0xFF));
      //Two byte U16
      this.mVersion = (((bb.get() & 0xFF) << 8) | (bb.get() & 0xFF));
      //Two byte U16
      this.mPartitionnumber = (((bb.get() & 0xFF) << 8) | (bb.get() & 0xFF));
  }
  
}
