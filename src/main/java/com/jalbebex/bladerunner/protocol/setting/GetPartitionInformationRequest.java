package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/*** 
 * This is the Get Partition Information Request message for Bladerunner.
 * Sent a request to the device to obtain information about the given partition, which is sent as an unsigned 16-bit value.
 */
public class GetPartitionInformationRequest extends SettingsRequest {

	private static final long serialVersionUID = 1L;
	
	// Logging identifier for this class
    public static final String TAG = GetPartitionInformationRequest.class.getSimpleName();
    
    // SettingId identifier for this class
    public static final SettingEnum MESSAGE_ID = SettingEnum.GET_PARTITION_INFORMATION;
    
    // MessageType for this class
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
    
	 /**
	  * Must be set before toByteArray, because shortValue on a null Integer throws
	  * NullPointerException.
	  */
	 private Integer mPartition;
 

	
	 // getters/setters for the data on this class
	
     @Override 
     public int getBladerunnerMessageId() {
    	 return MESSAGE_ID.id;
     }
	 
	 
     public GetPartitionInformationRequest setPartition( Integer partition ) {
    	 this.mPartition = partition;
    	 return this;
     }
     
     public Integer getPartition() {
    	 return mPartition;
     }
	 
	// Constructor
    public GetPartitionInformationRequest(){
    	super();
    }
 
	// Build byteArray from data
    @Override
	public byte[] toByteArray()
	{
		// The payload is exactly the partition as two big-endian bytes, which is ByteBuffer's
		// default order. For example, 513 is sent as 02 01. Only the low 16 bits are kept, so
		// 65536 is sent as 00 00.
		final int size = 2;
		final ByteBuffer bb = ByteBuffer.allocate(size);
		
        //Start adding fields to ByteArray
		//Partition
		bb.putShort(mPartition.shortValue());
		
      return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
	
	}  
	 
  
}
