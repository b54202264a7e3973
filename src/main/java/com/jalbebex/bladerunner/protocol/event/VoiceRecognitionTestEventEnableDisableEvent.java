/*
 * Decodes a device event whose payload is a single flag byte, turned into a Boolean enable state,
 * and exposes it through a chained setter and a getter. Only the byte right after the eight-byte
 * header and command id is read, and any further bytes are ignored.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event from Device to transmit voiceRecogntionEventEnable
 *
 */
public class VoiceRecognitionTestEventEnableDisableEvent extends Event {

  private static final long serialVersionUID = 1L;
  public static final String TAG = VoiceRecognitionTestEventEnableDisableEvent.class.getSimpleName();

  public static final EventEnum MESSAGE_ID = EventEnum.VOICE_RECOGNITION_TEST_EVENT_ENABLE_DISABLE;
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  // Required payload members
  private Boolean mVoiceRecogntionEventEnable;

  // Getters and setters
  public VoiceRecognitionTestEventEnableDisableEvent setVoiceRecogntionEventEnable(Boolean value) {
    mVoiceRecogntionEventEnable = value;
    return this;
  }

  public Boolean getVoiceRecogntionEventEnable() {
    return mVoiceRecogntionEventEnable;
  }

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  /**
   * Parsing runs here, so the getter has a value only for events built from a message or after the
   * setter is called; otherwise it returns null.
   */
  public VoiceRecognitionTestEventEnableDisableEvent(byte[] message) {
    parse(message);
  }

  public VoiceRecognitionTestEventEnableDisableEvent() {
  }

  @Override
  public void parse(byte[] message) {
    int start = 8; // header + command id
    ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
    
    // MessageUtility.byteToBoolean decides how the byte maps to true or false. A message with no
    // byte past offset 8 makes get throw BufferUnderflowException.
    mVoiceRecogntionEventEnable = MessageUtility.byteToBoolean(byteBuffer.get());
  }
}
