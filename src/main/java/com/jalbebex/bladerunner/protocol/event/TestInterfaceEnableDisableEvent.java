/*
 * Holds the TestInterfaceEnable flag of a TEST_INTERFACE_ENABLE_DISABLE event. parse converts the
 * first payload byte with MessageUtility.byteToBoolean, and the setter lets callers build the
 * event directly.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event TEST_INTERFACE_ENABLE_DISABLE: TestInterfaceEnable (one byte, 0x00 false).
 */
public class TestInterfaceEnableDisableEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = TestInterfaceEnableDisableEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.TEST_INTERFACE_ENABLE_DISABLE;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Boolean mTestInterfaceEnable;

	// Getters and setters
	public TestInterfaceEnableDisableEvent setTestInterfaceEnable(Boolean testInterfaceEnable) {
		mTestInterfaceEnable = testInterfaceEnable;
		return this;
	}

	public Boolean getTestInterfaceEnable() {
		return mTestInterfaceEnable;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * Parses right away, so the message must hold at least 9 bytes or construction throws.
	 */
	public TestInterfaceEnableDisableEvent(byte[] message) {
		parse(message);
	}

	public TestInterfaceEnableDisableEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Only one payload byte is consumed; any bytes after it are ignored.
		mTestInterfaceEnable = MessageUtility.byteToBoolean(byteBuffer.get());
	}
}
