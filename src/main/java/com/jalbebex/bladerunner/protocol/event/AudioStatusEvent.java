package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* This <code>AudioStatusEvent</code> contains the metadata about 
* AudioStatusEvent. The main objective of this class is to provide the necessary utility APIs to access
* AudioStatusEvent Payload Parameters of AudioStatusEvent.
* 
*/
public class AudioStatusEvent extends Event {

  private static final long serialVersionUID = 1L;

  public static final String TAG = AudioStatusEvent.class.getSimpleName();

  /**
   * Bladerunner message id of this event.
   */
  public static final EventEnum MESSAGE_ID = EventEnum.AUDIO_STATUS;

  /**
   * Bladerunner message type of this event.
   */
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  /**
   * Payload Parameters of AudioStatusEvent
   */
  private Integer mCodec;
  private Integer mPort;
  private Integer mSpeakerGain;
  private Integer mMicGain;

  /**
   * @param codec
   * @return this instance of {@link AudioStatusEvent} to maintain fluid API.
   */
  public AudioStatusEvent setCodec(Integer codec) {
    mCodec = codec;
    return this;
  }

  /**
   * @return a Integer
   */
  public Integer getCodec() {
    return mCodec;
  }

  /**
   * @param port
   * @return this instance of {@link AudioStatusEvent} to maintain fluid API.
   */
  public AudioStatusEvent setPort(Integer port) {
    mPort = port;
    return this;
  }

  /**
   * @return a Integer
   */
  public Integer getPort() {
    return mPort;
  }

  /**
   * @param speakerGain
   * @return this instance of {@link AudioStatusEvent} to maintain fluid API.
   */
  public AudioStatusEvent setSpeakerGain(Integer speakerGain) {
    mSpeakerGain = speakerGain;
    return this;
  }

  /**
   * @return a Integer
   */
  public Integer getSpeakerGain() {
    return mSpeakerGain;
  }

  /**
   * @param micGain
   * @return this instance of {@link AudioStatusEvent} to maintain fluid API.
   */
  public AudioStatusEvent setMicGain(Integer micGain) {
    mMicGain = micGain;
    return this;
  }

  /**
   * @return a Integer
   */
  public Integer getMicGain() {
    return mMicGain;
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
  public AudioStatusEvent(byte[] message) {
    parse(message);
  }
  
  /**
   * All four fields stay null until set, so unboxing a getter result on such an instance throws
   * NullPointerException.
   */
  public AudioStatusEvent() {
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

    // Four one-byte fields in fixed order: codec, port, speaker gain, mic gain. The message needs
    // at least 12 bytes, or get() throws BufferUnderflowException with the earlier fields already
    // set.
    byte tempCodec = byteBuffer.get();
    // The cast sign-extends, so values run from -128 to 127 and a wire 0xFF reads as -1, unlike
    // the masked unsigned reads used in other events.
    mCodec = (int) tempCodec;
    byte tempPort = byteBuffer.get();
    mPort = (int) tempPort;
    byte tempSpeakerGain = byteBuffer.get();
    mSpeakerGain = (int) tempSpeakerGain;
    byte tempMicGain = byteBuffer.get();
    mMicGain = (int) tempMicGain;
    
  }

}
