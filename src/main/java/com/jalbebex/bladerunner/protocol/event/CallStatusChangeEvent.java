package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* This <code>CallStatusChangeEvent</code> contains the metadata about 
* CallStatusChangeEvent. The main objective of this class is to provide the necessary utility APIs to access
* CallStatusChangeEvent Payload Parameters of CallStatusChangeEvent.
* 
*/
public class CallStatusChangeEvent extends Event {

  private static final long serialVersionUID = 1L;

  public static final String TAG = CallStatusChangeEvent.class.getSimpleName();

  /**
   * Bladerunner message id of this event.
   */
  public static final EventEnum MESSAGE_ID = EventEnum.CALL_STATUS_CHANGE;

  /**
   * Bladerunner message type of this event.
   */
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  /**
   * Payload Parameters of CallStatusChangeEvent
   */
  private Integer mState;
  private String mNumber;

  /**
   * @param state
   * @return this instance of {@link CallStatusChangeEvent} to maintain fluid API.
   */
  public CallStatusChangeEvent setState(Integer state) {
    mState = state;
    return this;
  }

  /**
   * @return a Integer
   */
  public Integer getState() {
    return mState;
  }

  /**
   * @param number
   * @return this instance of {@link CallStatusChangeEvent} to maintain fluid API.
   */
  public CallStatusChangeEvent setNumber(String number) {
    mNumber = number;
    return this;
  }

  /**
   * @return a String
   */
  public String getNumber() {
    return mNumber;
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
  public CallStatusChangeEvent(byte[] message) {
    parse(message);
  }
  
  /**
   * Both fields stay null until set.
   */
  public CallStatusChangeEvent() {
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

    // The state is a single sign-extended byte, -128 to 127.
    byte tempState = byteBuffer.get();
    mState = (int) tempState;
    
    // The length counts characters, and each getChar consumes two big-endian bytes: a length of 2
    // reads 4 bytes, so 0x00 0x31 0x00 0x32 yields "12". Zero gives an empty string, not null.
    int mNumberLength = (byteBuffer.get() & 0xff) << 8 | (byteBuffer.get() & 0xff);
    StringBuffer mNumberStringBuffer = new StringBuffer();
    for ( int i=0; i < mNumberLength; i++) {
      // Too few bytes for the stated length throws BufferUnderflowException after mState is
      // already set.
      mNumberStringBuffer.append(byteBuffer.getChar());
    }
    mNumber = mNumberStringBuffer.toString();
    
  }

}
