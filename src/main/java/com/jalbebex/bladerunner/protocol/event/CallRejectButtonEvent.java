package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* This <code>CallRejectButtonEvent</code> contains the metadata about 
* CallRejectButtonEvent. The main objective of this class is to provide the necessary utility APIs to access
* CallRejectButtonEvent Payload Parameters of CallRejectButtonEvent.
* 
*/
public class CallRejectButtonEvent extends Event {

  private static final long serialVersionUID = 1L;

  public static final String TAG = CallRejectButtonEvent.class.getSimpleName();

  /**
   * Bladerunner message id of this event.
   */
  public static final EventEnum MESSAGE_ID = EventEnum.CALL_REJECT_BUTTON;

  /**
   * Bladerunner message type of this event.
   */
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  /**
   * Payload Parameters of CallRejectButtonEvent
   */
  private Integer mIndex;

  /**
   * @param index
   * @return this instance of {@link CallRejectButtonEvent} to maintain fluid API.
   */
  public CallRejectButtonEvent setIndex(Integer index) {
    mIndex = index;
    return this;
  }

  /**
   * @return a Integer
   */
  public Integer getIndex() {
    return mIndex;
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
  public CallRejectButtonEvent(byte[] message) {
    parse(message);
  }
  
  /**
   * mIndex stays null until setIndex, so unboxing getIndex on such an instance throws
   * NullPointerException.
   */
  public CallRejectButtonEvent() {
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

    // One signed byte, so index values from 0x80 up read as negative, with 0xFF giving -1. The
    // message must be at least 9 bytes long.
    byte tempIndex = byteBuffer.get();
    // Bytes after the ninth are never read.
    mIndex = (int) tempIndex;
    
  }

}
