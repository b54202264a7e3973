/*
 * Decodes a device event that carries a text value, the info phone number, from a raw message, and
 * lets callers read it or set it through a chained setter. The byte-array constructor runs parse
 * straight away. The no-argument constructor leaves the field null until setInfoPhoneNumber is
 * called.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event from Device to indicate the Info Number
 *
 */
public class VocalystInfoNumberEvent extends Event {

  private static final long serialVersionUID = 1L;
  public static final String TAG = VocalystInfoNumberEvent.class.getSimpleName();

  public static final EventEnum MESSAGE_ID = EventEnum.VOCALYST_INFO_NUMBER;
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  // Required payload members
  private String mInfoPhoneNumber;

  // Getters and setters
  public VocalystInfoNumberEvent setInfoPhoneNumber(String infoPhoneNumber) {
    mInfoPhoneNumber = infoPhoneNumber;
    return this;
  }

  public String getInfoPhoneNumber() {
    return mInfoPhoneNumber;
  }

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  /**
   * Decoding happens during construction, so a truncated message throws out of the constructor
   * instead of producing a half-filled event.
   */
  public VocalystInfoNumberEvent(byte[] message) {
    parse(message);
  }

  public VocalystInfoNumberEvent() {
  }

  @Override
  public void parse(byte[] message) {
    int start = 8; // header + command id
    ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

    // The first two payload bytes are a big-endian unsigned character count, e.g. 0x00,0x03 gives
    // 3.
    int mInfoPhoneNumberLength = (byteBuffer.get() & 0xFF) << 8;
    mInfoPhoneNumberLength += byteBuffer.get() & 0xFF;
    StringBuffer mInfoPhoneNumberStringBuffer = new StringBuffer();
    for (int z = 0; z < mInfoPhoneNumberLength; z++) {
      // getChar consumes two bytes per character in the buffer's default big-endian order, so a
      // count of 3 reads six more bytes.
      mInfoPhoneNumberStringBuffer.append(byteBuffer.getChar());
    }
    mInfoPhoneNumber = mInfoPhoneNumberStringBuffer.toString();
  }
}
