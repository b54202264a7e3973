package com.jalbebex.bladerunner.protocol;

import com.jalbebex.bladerunner.protocol.command.CommandEnum;
import com.jalbebex.bladerunner.protocol.setting.SettingEnum;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Frames and reads raw Bladerunner messages. The 8-byte header is laid out here only:
 * byte 0 the message type, bytes 1-2 the length of what follows byte 5, bytes 3-5 the route,
 * bytes 6-7 the message id, all big-endian; the payload follows.
 */
public class MessageUtility {

	public static final int HEADER_LENGTH = 8;

	public static byte[] prepareMessage(CommandEnum messageId, MessageType type, byte[] payload, Route route) {
		return prepareMessage(messageId.id, type, payload, route);
	}

	public static byte[] prepareMessage(SettingEnum messageId, MessageType type, byte[] payload, Route route) {
		return prepareMessage(messageId.id, type, payload, route);
	}

	/**
	 * @param route null is the route of the directly connected device
	 */
	public static byte[] prepareMessage(int messageId, MessageType type, byte[] payload, Route route) {
		ByteBuffer byteBuffer = ByteBuffer.allocate(HEADER_LENGTH + payload.length);
		byteBuffer.put((byte) type.value);
		byteBuffer.putShort((short) (2 + payload.length));
		int routeValue = route == null ? 0 : route.toInt();
		byteBuffer.put((byte) (routeValue >> 16));
		byteBuffer.putShort((short) routeValue);
		byteBuffer.putShort((short) messageId);
		byteBuffer.put(payload);
		return byteBuffer.array();
	}

	/**
	 * Reads one whole message, as long as its header says, from a stream of messages.
	 */
	public static byte[] readMessage(DataInputStream input) throws IOException {
		byte[] message = new byte[6];
		input.readFully(message);
		int length = (message[1] & 0xFF) << 8 | (message[2] & 0xFF);
		message = Arrays.copyOf(message, 6 + length);
		input.readFully(message, 6, length);
		return message;
	}

	public static int getMessageId(byte[] message) {
		return (message[6] & 0xFF) << 8 | (message[7] & 0xFF);
	}

	public static MessageType getMessageType(byte[] message) {
		return MessageType.getMessageTypeByValue(message[0] & 0xFF);
	}

	public static Route getRoute(byte[] message) {
		return Route.fromInt((message[3] & 0xFF) << 16 | (message[4] & 0xFF) << 8 | (message[5] & 0xFF));
	}

	/**
	 * @return 0x01 for true, 0x00 for false and for null
	 */
	public static byte booleanToByte(Boolean value) {
		return (byte) (Boolean.TRUE.equals(value) ? 1 : 0);
	}

	/**
	 * @return false for 0x00, true for any other value
	 */
	public static boolean byteToBoolean(byte value) {
		return value != 0;
	}

	/**
	 * @param spaced puts a space between the bytes
	 */
	public static String bytesToHexString(byte[] bytes, boolean spaced) {
		StringBuilder builder = new StringBuilder();
		for (byte b : bytes) {
			if (spaced && builder.length() > 0) {
				builder.append(' ');
			}
			builder.append(String.format("%02X", b & 0xFF));
		}
		return builder.toString();
	}
}
