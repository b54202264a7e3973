package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* This <code>BatteryStatusChangedEvent</code> contains the metadata about 
* BatteryStatusChangedEvent. The main objective of this class is to provide the necessary utility APIs to access
* BatteryStatusChangedEvent Payload Parameters of BatteryStatusChangedEvent.
* 
*/
public class BatteryStatusChangedEvent extends Event {

  private static final long serialVersionUID = 1L;

  public static final String TAG = BatteryStatusChangedEvent.class.getSimpleName();

  /**
   * Bladerunner message id of this event.
   */
  public static final EventEnum MESSAGE_ID = EventEnum.BATTERY_STATUS_CHANGED;

  /**
   * Bladerunner message type of this event.
   */
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  /**
   * Payload Parameters of BatteryStatusChangedEvent
   */
  private Integer mLevel;
  private Integer mNumLevels;
  private Boolean mCharging;
  private Integer mMinutesOfTalkTime;
  private Boolean mTalkTimeIsHighEstimate;

  /**
   * @param level
   * @return this instance of {@link BatteryStatusChangedEvent} to maintain fluid API.
   */
  public BatteryStatusChangedEvent setLevel(Integer level) {
    mLevel = level;
    return this;
  }

  /**
   * @return a Integer
   */
  public Integer getLevel() {
    return mLevel;
  }

  /**
   * @param numLevels
   * @return this instance of {@link BatteryStatusChangedEvent} to maintain fluid API.
   */
  public BatteryStatusChangedEvent setNumLevels(Integer numLevels) {
    mNumLevels = numLevels;
    return this;
  }

  /**
   * @return a Integer
   */
  public Integer getNumLevels() {
    return mNumLevels;
  }

  /**
   * @param charging
   * @return this instance of {@link BatteryStatusChangedEvent} to maintain fluid API.
   */
  public BatteryStatusChangedEvent setCharging(Boolean charging) {
    mCharging = charging;
    return this;
  }

  /**
   * @return a Boolean
   */
  public Boolean getCharging() {
    return mCharging;
  }

  /**
   * @param minutesOfTalkTime
   * @return this instance of {@link BatteryStatusChangedEvent} to maintain fluid API.
   */
  public BatteryStatusChangedEvent setMinutesOfTalkTime(Integer minutesOfTalkTime) {
    mMinutesOfTalkTime = minutesOfTalkTime;
    return this;
  }

  /**
   * @return a Integer
   */
  public Integer getMinutesOfTalkTime() {
    return mMinutesOfTalkTime;
  }

  /**
   * @param talkTimeIsHighEstimate
   * @return this instance of {@link BatteryStatusChangedEvent} to maintain fluid API.
   */
  public BatteryStatusChangedEvent setTalkTimeIsHighEstimate(Boolean talkTimeIsHighEstimate) {
    mTalkTimeIsHighEstimate = talkTimeIsHighEstimate;
    return this;
  }

  /**
   * @return a Boolean
   */
  public Boolean getTalkTimeIsHighEstimate() {
    return mTalkTimeIsHighEstimate;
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
  public BatteryStatusChangedEvent(byte[] message) {
    parse(message);
  }
  
  /**
   * All fields stay null until set.
   */
  public BatteryStatusChangedEvent() {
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

    // The payload is six bytes in fixed order: level, level count, charging flag, 2-byte talk
    // time, estimate flag. A shorter message throws BufferUnderflowException partway, leaving the
    // earlier fields set.
    byte tempLevel = byteBuffer.get();
    // Level and level count are sign-extended single bytes, so wire values from 0x80 up read as
    // negative.
    mLevel = (int) tempLevel;
    byte tempNumLevels = byteBuffer.get();
    mNumLevels = (int) tempNumLevels;
    // Flag bytes are interpreted by MessageUtility.byteToBoolean; boxing from a primitive makes
    // both flags non-null after parsing.
    boolean tempCharging = MessageUtility.byteToBoolean(byteBuffer.get());
    mCharging = tempCharging;
    // Talk time is big-endian and unsigned: bytes 0x00 0xB4 give 180 minutes, and the maximum is
    // 65535.
    int tempMinutesOfTalkTime = (byteBuffer.get() & 0xff) << 8 | (byteBuffer.get() & 0xff);
    mMinutesOfTalkTime = (int) tempMinutesOfTalkTime;
    boolean tempTalkTimeIsHighEstimate = MessageUtility.byteToBoolean(byteBuffer.get());
    mTalkTimeIsHighEstimate = tempTalkTimeIsHighEstimate;
    
  }

}
