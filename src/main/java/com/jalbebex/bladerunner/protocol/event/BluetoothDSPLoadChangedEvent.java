package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* This <code>BluetoothDSPLoadChangedEvent</code> contains the metadata about 
* BluetoothDSPLoadChangedEvent. The main objective of this class is to provide the necessary utility APIs to access
* BluetoothDSPLoadChangedEvent Payload Parameters of BluetoothDSPLoadChangedEvent.
* 
*/
public class BluetoothDSPLoadChangedEvent extends Event {

  private static final long serialVersionUID = 1L;

  public static final String TAG = BluetoothDSPLoadChangedEvent.class.getSimpleName();

  /**
   * Bladerunner message id of this event.
   */
  public static final EventEnum MESSAGE_ID = EventEnum.BLUETOOTH_DSP_LOAD_CHANGED;

  /**
   * Bladerunner message type of this event.
   */
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  /**
   * Payload Parameters of BluetoothDSPLoadChangedEvent
   */
  private Boolean mLoad;

  /**
   * @param load
   * @return this instance of {@link BluetoothDSPLoadChangedEvent} to maintain fluid API.
   */
  public BluetoothDSPLoadChangedEvent setLoad(Boolean load) {
    mLoad = load;
    return this;
  }

  /**
   * @return a Boolean
   */
  public Boolean getLoad() {
    return mLoad;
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
  public BluetoothDSPLoadChangedEvent(byte[] message) {
    parse(message);
  }
  
  /**
   * mLoad stays null until setLoad, so unboxing getLoad on such an instance throws
   * NullPointerException.
   */
  public BluetoothDSPLoadChangedEvent() {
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

    // One payload byte, passed to MessageUtility.byteToBoolean. The message needs at least 9
    // bytes, and anything past the ninth is not read.
    boolean tempLoad = MessageUtility.byteToBoolean(byteBuffer.get());
    // Boxed from a primitive, so mLoad is never null after parsing.
    mLoad = tempLoad;
    
  }

}
