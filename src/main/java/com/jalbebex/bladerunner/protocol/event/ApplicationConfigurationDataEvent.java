package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* This <code>ApplicationConfigurationDataEvent</code> contains the metadata about 
* ApplicationConfigurationDataEvent. The main objective of this class is to provide the necessary utility APIs to access
* ApplicationConfigurationDataEvent Payload Parameters of ApplicationConfigurationDataEvent.
* 
*/
public class ApplicationConfigurationDataEvent extends Event {

  private static final long serialVersionUID = 1L;

  public static final String TAG = ApplicationConfigurationDataEvent.class.getSimpleName();

  /**
   * Bladerunner message id of this event.
   */
  public static final EventEnum MESSAGE_ID = EventEnum.APPLICATION_CONFIGURATION_DATA;

  /**
   * Bladerunner message type of this event.
   */
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  /**
   * Payload Parameters of ApplicationConfigurationDataEvent
   */
  private Integer mFeatureID;
  private Integer mCharacteristic;
  private int[] mConfigurationData;

  /**
   * @param featureID
   * @return this instance of {@link ApplicationConfigurationDataEvent} to maintain fluid API.
   */
  public ApplicationConfigurationDataEvent setFeatureID(Integer featureID) {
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
   * @param characteristic
   * @return this instance of {@link ApplicationConfigurationDataEvent} to maintain fluid API.
   */
  public ApplicationConfigurationDataEvent setCharacteristic(Integer characteristic) {
    mCharacteristic = characteristic;
    return this;
  }

  /**
   * @return a Integer
   */
  public Integer getCharacteristic() {
    return mCharacteristic;
  }

  /**
   * @param configurationData
   * @return this instance of {@link ApplicationConfigurationDataEvent} to maintain fluid API.
   */
  public ApplicationConfigurationDataEvent setConfigurationData(int[] configurationData) {
    // Stores the caller's array reference without copying it.
    mConfigurationData = configurationData;
    return this;
  }

  /**
   * @return a Integer array
   */
  public int[] getConfigurationData() {
    return mConfigurationData;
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
  public ApplicationConfigurationDataEvent(byte[] message) {
    // A message shorter than the 8-byte header or the payload layout makes this constructor throw.
    parse(message);
  }
  
  /**
   * All fields stay null until set.
   */
  public ApplicationConfigurationDataEvent() {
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

    // Payload layout, big-endian: 2-byte feature ID, 2-byte characteristic, 2-byte length, then
    // that many data bytes, so at least 14 bytes including the header. Both IDs are unsigned, so
    // 0xFF 0xFF gives 65535.
    int tempFeatureID = (byteBuffer.get() & 0xff) << 8 | (byteBuffer.get() & 0xff);
    mFeatureID = (int) tempFeatureID;
    int tempCharacteristic = (byteBuffer.get() & 0xff) << 8 | (byteBuffer.get() & 0xff);
    mCharacteristic = (int) tempCharacteristic;
    
    // The length counts single bytes. Zero yields an empty array; a length past the end of the
    // buffer throws BufferUnderflowException with both ID fields already replaced.
    int mConfigurationDataLength = (byteBuffer.get() & 0xff) << 8 | (byteBuffer.get() & 0xff);
    mConfigurationData = new int[mConfigurationDataLength];
    for (int i=0; i < mConfigurationDataLength; i++) {
      // Each byte is masked to 0..255 rather than sign-extended.
      mConfigurationData[i] = byteBuffer.get() & 0xff;
    }
    
  }

}
