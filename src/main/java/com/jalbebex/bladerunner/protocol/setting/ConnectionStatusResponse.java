/*
 * Decodes the connection-status success reply into two lists of port IDs and one originating port
 * ID. parse reads the payload in a fixed order: a counted list of downstream ports, then a counted
 * list of connected ports, then a single byte. Each field's position therefore depends on the
 * lengths read before it. The two-argument constructor parses at once; the no-argument one leaves
 * every field null for the setters to fill.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ConnectionStatusResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = ConnectionStatusRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.CONNECTION_STATUS;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private int[] mDownstreamPortIDs;
	private int[] mConnectedPortIDs;
	private Integer mOriginatingPortID;

	public ConnectionStatusResponse setDownstreamPortIDs(int[] value) {
		mDownstreamPortIDs = value;
		return this;
	}

	public int[] getDownstreamPortIDs() {
		return mDownstreamPortIDs;
	}

	public ConnectionStatusResponse setConnectedPortIDs(int[] value) {
		mConnectedPortIDs = value;
		return this;
	}

	public int[] getConnectedPortIDs() {
		return mConnectedPortIDs;
	}

	public ConnectionStatusResponse setOriginatingPortID(Integer value) {
		mOriginatingPortID = value;
		return this;
	}

	public Integer getOriginatingPortID() {
		return mOriginatingPortID;
	}
	
    @Override
    public int getBladerunnerMessageId() {
    	return MESSAGE_ID.id;
    }

	public ConnectionStatusResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public ConnectionStatusResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// The payload begins after the first 8 message bytes. If it is shorter than the counts
		// announce, get() throws BufferUnderflowException partway through, and the fields assigned
		// before that point stay set.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// The count is a big-endian unsigned 16-bit value: bytes 0x00 0x03 give 3, and bytes 0x01
		// 0x00 give 256. A count of zero yields an empty array, not null.
		int mDownstreamPortIDsLength = (int) (msgDataBuff.get() & 0xff) << 8
				| (int) msgDataBuff.get() & 0xff;
		mDownstreamPortIDs = new int[mDownstreamPortIDsLength];
		for (int index = 0; index < mDownstreamPortIDsLength; index++) {
			// Masking with 0xff keeps each port ID unsigned, so 0xFF is stored as 255.
			mDownstreamPortIDs[index] = (int) msgDataBuff.get() & 0xff;
		}
		int mConnectedPortIDsLength = (int) (msgDataBuff.get() & 0xff) << 8
				| (int) msgDataBuff.get() & 0xff;
		mConnectedPortIDs = new int[mConnectedPortIDsLength];
		for (int index = 0; index < mConnectedPortIDsLength; index++) {
			mConnectedPortIDs[index] = (int) msgDataBuff.get() & 0xff;
		}
		// This final byte is not masked, so it is stored in -128..127. Any bytes after it are
		// ignored.
		mOriginatingPortID = Integer.valueOf(msgDataBuff.get());
	}

}
