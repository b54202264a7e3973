package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* This <code>CapsenseRawDataEventEvent</code> contains the metadata about 
* CapsenseRawDataEventEvent. The main objective of this class is to provide the necessary utility APIs to access
* CapsenseRawDataEventEvent Payload Parameters of CapsenseRawDataEventEvent.
* 
*/
public class CapsenseRawDataEventEvent extends Event {

  private static final long serialVersionUID = 1L;

  public static final String TAG = CapsenseRawDataEventEvent.class.getSimpleName();

  /**
   * Bladerunner message id of this event.
   */
  public static final EventEnum MESSAGE_ID = EventEnum.CAPSENSE_RAW_DATA_EVENT;

  /**
   * Bladerunner message type of this event.
   */
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  /**
   * Payload Parameters of CapsenseRawDataEventEvent
   */
  private int[] mCapsenseRawData;

  /**
   * @param capsenseRawData
   * @return this instance of {@link CapsenseRawDataEventEvent} to maintain fluid API.
   */
  public CapsenseRawDataEventEvent setCapsenseRawData(int[] capsenseRawData) {
    // The array is stored without a copy, so later caller changes show through getCapsenseRawData.
    mCapsenseRawData = capsenseRawData;
    return this;
  }

  /**
   * @return a Integer array
   */
  public int[] getCapsenseRawData() {
    return mCapsenseRawData;
  }


  /**
   * Returns the Bladerunner Message ID reflective of the Classname
   * 
   * @return the assigned <code>int</code> Message Id.
   */
  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }
    
  /**
   * Constructor with single param.
   *
   * @param message the byte array corresponding to this message type needs to represented as a proper object.
   */
  public CapsenseRawDataEventEvent(byte[] message) {
    parse(message);
  }
  
  public CapsenseRawDataEventEvent() {
  }

  /**
   * This method is required to take in the <code>byte[]</code> of the message payload to parse and store as formatted
   * data objects
   * 
   * @param message in the form of a byte []
   */
  @Override
  public void parse(byte[] message) {

    // All events start with the 8-byte Bladerunner event message header; skip it to focus on the payload.
    ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8,
        message.length));

    // The whole payload is one length-prefixed list: a 2-byte unsigned count, then that many
    // 16-bit values, so a count of n needs 2 + 2n payload bytes.
    int mCapsenseRawDataLength = (byteBuffer.get() & 0xff) << 8 | (byteBuffer.get() & 0xff);
    mCapsenseRawData = new int[mCapsenseRawDataLength];
    for (int i=0; i < mCapsenseRawDataLength; i++) {
      // Each value is big-endian and unsigned, 0 to 65535. A count larger than the data present
      // throws BufferUnderflowException.
      mCapsenseRawData[i] = (byteBuffer.get() & 0xff) << 8 | (byteBuffer.get() & 0xff);
    }
    
  }

}
