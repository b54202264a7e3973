package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* This <code>ClearTombstoneEvent</code> contains the metadata about 
* ClearTombstoneEvent. The main objective of this class is to provide the necessary utility APIs to access
* ClearTombstoneEvent Payload Parameters of ClearTombstoneEvent.
* 
*/
public class ClearTombstoneEvent extends Event {

  private static final long serialVersionUID = 1L;

  public static final String TAG = ClearTombstoneEvent.class.getSimpleName();

  /**
   * Bladerunner message id of this event.
   */
  public static final EventEnum MESSAGE_ID = EventEnum.CLEAR_TOMBSTONE;

  /**
   * Bladerunner message type of this event.
   */
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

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
  public ClearTombstoneEvent(byte[] message) {
    // Parsing reads no payload, yet copyOfRange still throws on a null message or one shorter than
    // the 8-byte header. All bytes after the header are ignored.
    parse(message);
  }
  
  /**
   * This class declares no payload fields, so there is nothing to set on an instance built this
   * way.
   */
  public ClearTombstoneEvent() {
  }

  /**
   * This method is required to take in the <code>byte[]</code> of the message payload to parse and store as formatted
   * data objects
   * 
   * @param message in the form of a byte []
   */
  @Override
  public void parse(byte[] message) {

    // All events start with the 8-byte Bladerunner event message header; this event has no payload after it.
    ByteBuffer.wrap(Arrays.copyOfRange(message, 8,
        message.length));

  }

}
