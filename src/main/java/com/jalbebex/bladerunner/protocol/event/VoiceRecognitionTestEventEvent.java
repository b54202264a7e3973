/*
 * Decodes a device event that carries a voice recognition id from the two bytes after the
 * eight-byte header and command id. The id is stored as an Integer and can also be set with a
 * chained setter when an event is built by hand.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event from Device indicating a voice recognition event
 *
 */
public class VoiceRecognitionTestEventEvent extends Event {

  private static final long serialVersionUID = 1L;
  public static final String TAG = VoiceRecognitionTestEventEvent.class.getSimpleName();

  public static final EventEnum MESSAGE_ID = EventEnum.VOICE_RECOGNITION_TEST_EVENT;
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  // Required payload members
  private Integer mVoiceRecognitonId;

  // Getters and setters
  public VoiceRecognitionTestEventEvent setVoiceRecognitonId(Integer value) {
    mVoiceRecognitonId = value;
    return this;
  }

  public Integer getVoiceRecognitonId() {
    return mVoiceRecognitonId;
  }

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  public VoiceRecognitionTestEventEvent(byte[] message) {
    parse(message);
  }

  public VoiceRecognitionTestEventEvent() {
  }

  @Override
  public void parse(byte[] message) {
    int start = 8; // header + command id
    ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
    
    // getShort reads the two bytes big-endian as a signed value before widening, so 0x00,0x05
    // gives 5 while 0xFF,0xFE gives -2 rather than 65534.
    mVoiceRecognitonId = (int) byteBuffer.getShort();
  }
}
