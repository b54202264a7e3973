package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* This <code>AutoAnswerOnDonEvent</code> contains the metadata about 
* AutoAnswerOnDonEvent. The main objective of this class is to provide the necessary utility APIs to access
* AutoAnswerOnDonEvent Payload Parameters of AutoAnswerOnDonEvent.
* 
*/
public class AutoAnswerOnDonEvent extends Event {

  private static final long serialVersionUID = 1L;

  public static final String TAG = AutoAnswerOnDonEvent.class.getSimpleName();

  /**
   * Bladerunner message id of this event.
   */
  public static final EventEnum MESSAGE_ID = EventEnum.AUTO_ANSWER_ON_DON;

  /**
   * Bladerunner message type of this event.
   */
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  /**
   * Payload Parameters of AutoAnswerOnDonEvent
   */
  private Boolean mAnswerOnDon;

  /**
   * @param answerOnDon
   * @return this instance of {@link AutoAnswerOnDonEvent} to maintain fluid API.
   */
  public AutoAnswerOnDonEvent setAnswerOnDon(Boolean answerOnDon) {
    mAnswerOnDon = answerOnDon;
    return this;
  }

  /**
   * @return a Boolean
   */
  public Boolean getAnswerOnDon() {
    return mAnswerOnDon;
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
  public AutoAnswerOnDonEvent(byte[] message) {
    parse(message);
  }
  
  /**
   * mAnswerOnDon stays null until set, so unboxing getAnswerOnDon on such an instance throws
   * NullPointerException.
   */
  public AutoAnswerOnDonEvent() {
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

    // The single payload byte is interpreted by MessageUtility.byteToBoolean. A message of exactly
    // 8 bytes throws BufferUnderflowException here, and bytes after the ninth are not read.
    boolean tempAnswerOnDon = MessageUtility.byteToBoolean(byteBuffer.get());
    // Boxed from a primitive, so the field is never null after parsing.
    mAnswerOnDon = tempAnswerOnDon;
    
  }

}
