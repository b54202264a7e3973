package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* This <code>ApplicationActionResultEvent</code> contains the metadata about 
* ApplicationActionResultEvent. The main objective of this class is to provide the necessary utility APIs to access
* ApplicationActionResultEvent Payload Parameters of ApplicationActionResultEvent.
* 
*/
public class ApplicationActionResultEvent extends Event {

  private static final long serialVersionUID = 1L;

  public static final String TAG = ApplicationActionResultEvent.class.getSimpleName();

  /**
   * Bladerunner message id of this event.
   */
  public static final EventEnum MESSAGE_ID = EventEnum.APPLICATION_ACTION_RESULT;

  /**
   * Bladerunner message type of this event.
   */
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  /**
   * Payload Parameters of ApplicationActionResultEvent
   */
  private Integer mFeatureID;
  private Integer mAction;
  private int[] mOperatingData;
  private int[] mResultData;

  /**
   * @param featureID
   * @return this instance of {@link ApplicationActionResultEvent} to maintain fluid API.
   */
  public ApplicationActionResultEvent setFeatureID(Integer featureID) {
    mFeatureID = featureID;
    return this;
  }

  /**
   * @return a Integer
   */
  public Integer getFeatureID() {
    return mFeatureID;
  }

  /**
   * @param action
   * @return this instance of {@link ApplicationActionResultEvent} to maintain fluid API.
   */
  public ApplicationActionResultEvent setAction(Integer action) {
    mAction = action;
    return this;
  }

  /**
   * @return a Integer
   */
  public Integer getAction() {
    return mAction;
  }

  /**
   * @param operatingData
   * @return this instance of {@link ApplicationActionResultEvent} to maintain fluid API.
   */
  public ApplicationActionResultEvent setOperatingData(int[] operatingData) {
    // The array is stored as given, without a copy, so later changes by the caller show through
    // getOperatingData.
    mOperatingData = operatingData;
    return this;
  }

  /**
   * @return a Integer array
   */
  public int[] getOperatingData() {
    return mOperatingData;
  }

  /**
   * @param resultData
   * @return this instance of {@link ApplicationActionResultEvent} to maintain fluid API.
   */
  public ApplicationActionResultEvent setResultData(int[] resultData) {
    mResultData = resultData;
    return this;
  }

  /**
   * @return a Integer array
   */
  public int[] getResultData() {
    return mResultData;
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
  public ApplicationActionResultEvent(byte[] message) {
    // Fields come only from the message, so a message under 8 bytes, a null message or a truncated
    // payload makes this constructor throw.
    parse(message);
  }
  
  /**
   * Every field stays null until set through the fluent setters.
   */
  public ApplicationActionResultEvent() {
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

    // Payload layout, all big-endian: 2-byte feature ID, 2-byte action, then two length-prefixed
    // byte lists. Each 16-bit value is read unsigned, 0 to 65535, so bytes 0x01 0x2C give 300.
    int tempFeatureID = (byteBuffer.get() & 0xff) << 8 | (byteBuffer.get() & 0xff);
    mFeatureID = (int) tempFeatureID;
    int tempAction = (byteBuffer.get() & 0xff) << 8 | (byteBuffer.get() & 0xff);
    mAction = (int) tempAction;
    
    // The prefix counts entries of one byte each. A zero length gives an empty array, not null. A
    // length past the remaining bytes throws BufferUnderflowException after mFeatureID and mAction
    // have already been overwritten.
    int mOperatingDataLength = (byteBuffer.get() & 0xff) << 8 | (byteBuffer.get() & 0xff);
    mOperatingData = new int[mOperatingDataLength];
    for (int i=0; i < mOperatingDataLength; i++) {
      // Masking keeps each entry in 0 to 255, so a wire 0xFF stays 255 instead of becoming -1.
      mOperatingData[i] = byteBuffer.get() & 0xff;
    }
    
    // The result list must follow the operating data directly; any bytes after it are never read.
    int mResultDataLength = (byteBuffer.get() & 0xff) << 8 | (byteBuffer.get() & 0xff);
    mResultData = new int[mResultDataLength];
    for (int i=0; i < mResultDataLength; i++) {
      mResultData[i] = byteBuffer.get() & 0xff;
    }
    
  }

}
