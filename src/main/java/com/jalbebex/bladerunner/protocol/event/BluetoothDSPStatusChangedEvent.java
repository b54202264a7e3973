package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* This <code>BluetoothDSPStatusChangedEvent</code> contains the metadata about 
* BluetoothDSPStatusChangedEvent. The main objective of this class is to provide the necessary utility APIs to access
* BluetoothDSPStatusChangedEvent Payload Parameters of BluetoothDSPStatusChangedEvent.
* 
*/
public class BluetoothDSPStatusChangedEvent extends Event {

  private static final long serialVersionUID = 1L;

  public static final String TAG = BluetoothDSPStatusChangedEvent.class.getSimpleName();

  /**
   * Bladerunner message id of this event.
   */
  public static final EventEnum MESSAGE_ID = EventEnum.BLUETOOTH_DSP_STATUS_CHANGED;

  /**
   * Bladerunner message type of this event.
   */
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  /**
   * Payload Parameters of BluetoothDSPStatusChangedEvent
   */
  private Integer mMessageId;
  private Integer mParameterA;
  private Integer mParameterB;
  private Integer mParameterC;
  private Integer mParameterD;

  /**
   * @param messageId
   * @return this instance of {@link BluetoothDSPStatusChangedEvent} to maintain fluid API.
   */
  public BluetoothDSPStatusChangedEvent setMessageId(Integer messageId) {
    mMessageId = messageId;
    return this;
  }

  /**
   * @return a Integer
   */
  public Integer getMessageId() {
    return mMessageId;
  }

  /**
   * @param parameterA
   * @return this instance of {@link BluetoothDSPStatusChangedEvent} to maintain fluid API.
   */
  public BluetoothDSPStatusChangedEvent setParameterA(Integer parameterA) {
    mParameterA = parameterA;
    return this;
  }

  /**
   * @return a Integer
   */
  public Integer getParameterA() {
    return mParameterA;
  }

  /**
   * @param parameterB
   * @return this instance of {@link BluetoothDSPStatusChangedEvent} to maintain fluid API.
   */
  public BluetoothDSPStatusChangedEvent setParameterB(Integer parameterB) {
    mParameterB = parameterB;
    return this;
  }

  /**
   * @return a Integer
   */
  public Integer getParameterB() {
    return mParameterB;
  }

  /**
   * @param parameterC
   * @return this instance of {@link BluetoothDSPStatusChangedEvent} to maintain fluid API.
   */
  public BluetoothDSPStatusChangedEvent setParameterC(Integer parameterC) {
    mParameterC = parameterC;
    return this;
  }

  /**
   * @return a Integer
   */
  public Integer getParameterC() {
    return mParameterC;
  }

  /**
   * @param parameterD
   * @return this instance of {@link BluetoothDSPStatusChangedEvent} to maintain fluid API.
   */
  public BluetoothDSPStatusChangedEvent setParameterD(Integer parameterD) {
    mParameterD = parameterD;
    return this;
  }

  /**
   * @return a Integer
   */
  public Integer getParameterD() {
    return mParameterD;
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
  public BluetoothDSPStatusChangedEvent(byte[] message) {
    parse(message);
  }
  
  /**
   * All five fields stay null until set.
   */
  public BluetoothDSPStatusChangedEvent() {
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

    // Five consecutive 2-byte fields: 10 payload bytes, 18 with the header. getShort reads
    // big-endian, the ByteBuffer default, and signed.
    short tempMessageId = byteBuffer.getShort();
    // Widening keeps the sign: 0xFF 0xFE gives -2, not 65534, so the range is -32768 to 32767.
    // Masked unsigned reads elsewhere in these events differ here, and switching one style for the
    // other changes every value from 0x8000 up.
    mMessageId = (int) tempMessageId;
    short tempParameterA = byteBuffer.getShort();
    mParameterA = (int) tempParameterA;
    short tempParameterB = byteBuffer.getShort();
    mParameterB = (int) tempParameterB;
    short tempParameterC = byteBuffer.getShort();
    mParameterC = (int) tempParameterC;
    short tempParameterD = byteBuffer.getShort();
    // A payload shorter than 10 bytes throws BufferUnderflowException before this point, with the
    // parameters read so far already stored.
    mParameterD = (int) tempParameterD;
    
  }

}
