package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* This <code>BluetoothDSPStatusChangedLongEvent</code> contains the metadata about 
* BluetoothDSPStatusChangedLongEvent. The main objective of this class is to provide the necessary utility APIs to access
* BluetoothDSPStatusChangedLongEvent Payload Parameters of BluetoothDSPStatusChangedLongEvent.
* 
*/
public class BluetoothDSPStatusChangedLongEvent extends Event {

  private static final long serialVersionUID = 1L;

  public static final String TAG = BluetoothDSPStatusChangedLongEvent.class.getSimpleName();

  /**
   * Bladerunner message id of this event.
   */
  public static final EventEnum MESSAGE_ID = EventEnum.BLUETOOTH_DSP_STATUS_CHANGED_LONG;

  /**
   * Bladerunner message type of this event.
   */
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  /**
   * Payload Parameters of BluetoothDSPStatusChangedLongEvent
   */
  private Integer mKeyAddr;
  private int[] mKeyParameter;

  /**
   * @param keyAddr
   * @return this instance of {@link BluetoothDSPStatusChangedLongEvent} to maintain fluid API.
   */
  public BluetoothDSPStatusChangedLongEvent setKeyAddr(Integer keyAddr) {
    mKeyAddr = keyAddr;
    return this;
  }

  /**
   * @return a Integer
   */
  public Integer getKeyAddr() {
    return mKeyAddr;
  }

  /**
   * @param keyParameter
   * @return this instance of {@link BluetoothDSPStatusChangedLongEvent} to maintain fluid API.
   */
  public BluetoothDSPStatusChangedLongEvent setKeyParameter(int[] keyParameter) {
    // The array is stored without a copy, so later caller changes are visible through
    // getKeyParameter.
    mKeyParameter = keyParameter;
    return this;
  }

  /**
   * @return a Integer array
   */
  public int[] getKeyParameter() {
    return mKeyParameter;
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
  public BluetoothDSPStatusChangedLongEvent(byte[] message) {
    parse(message);
  }
  
  public BluetoothDSPStatusChangedLongEvent() {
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

    // The key address is a signed big-endian short, -32768 to 32767.
    short tempKeyAddr = byteBuffer.getShort();
    mKeyAddr = (int) tempKeyAddr;
    
    // The unsigned length counts 16-bit entries, not bytes, so a length of 3 consumes 6 more
    // bytes. Zero gives an empty array; too few bytes throws BufferUnderflowException.
    int mKeyParameterLength = (byteBuffer.get() & 0xff) << 8 | (byteBuffer.get() & 0xff);
    mKeyParameter = new int[mKeyParameterLength];
    for (int i=0; i < mKeyParameterLength; i++) {
      // Unlike the key address, entries are unsigned: 0xFF 0xFE gives 65534.
      mKeyParameter[i] = (byteBuffer.get() & 0xff) << 8 | (byteBuffer.get() & 0xff);
    }
    
  }

}
