/*
 * Represents an INVALID_SERVICE_IDS exception reply. parse records the initiator id through
 * MessageUtility.getMessageId and setInitiatorId, then skips the 8-byte header and the 2-byte
 * exception id to read a list of unsigned 16-bit service ids. The two-argument constructor hands
 * the internal id to the superclass before parsing; the empty one passes -1.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Exception reply for INVALID_SERVICE_IDS; after the initiator id: ServiceIDs (a 16-bit count,
 * then unsigned 16 bits each).
 */
public class InvalidServiceIDsException extends BladerunnerException {

	private static final long serialVersionUID = 1L;
	public static final String TAG = InvalidServiceIDsException.class.getSimpleName();

	public static final ExceptionEnum MESSAGE_ID = ExceptionEnum.INVALID_SERVICE_IDS;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	/**
	 * Each entry ranges from 0 to 65535; the array is shared with callers, not copied.
	 */
	private int[] mServiceIDs;

	public InvalidServiceIDsException setServiceIDs(int[] serviceIDs) {
		mServiceIDs = serviceIDs;
		return this;
	}

	public int[] getServiceIDs() {
		return mServiceIDs;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public InvalidServiceIDsException(int internalId, byte[] message) {
		super(internalId);
		parse(message);
	}

	public InvalidServiceIDsException() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		int initiatorId = MessageUtility.getMessageId(message);
		setInitiatorId(initiatorId);
		// payload follows the 2-byte exception id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start+2, message.length));
		// The count is read before the ids, so payload 0x00 0x02 0x00 0x10 0x01 0x00 yields two
		// ids, 16 and 256.
		int serviceIDsLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		mServiceIDs = new int[serviceIDsLength];
		for (int index = 0; index < serviceIDsLength; index++) {
			mServiceIDs[index] = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		}
	}
}
