/*
 * Decodes the device-status-capabilities success reply into an array of supported status IDs.
 * After the first 8 message bytes comes a big-endian 16-bit count, and each of the counted IDs is
 * itself two bytes wide. The two-argument constructor parses at once; the no-argument one leaves
 * the array null for the setter.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class DeviceStatusCapabilitiesResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = DeviceStatusCapabilitiesRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.DEVICE_STATUS_CAPABILITIES;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private int[] mSupportedDeviceStatusIDs;

	public DeviceStatusCapabilitiesResponse setSupportedDeviceStatusIDs(
			int[] value) {
		mSupportedDeviceStatusIDs = value;
		return this;
	}

	public int[] getSupportedDeviceStatusIDs() {
		return mSupportedDeviceStatusIDs;
	}
	
    @Override
    public int getBladerunnerMessageId() {
    	return MESSAGE_ID.id;
    }

	public DeviceStatusCapabilitiesResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public DeviceStatusCapabilitiesResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Bytes 0x00 0x02 give a count of 2 IDs, not 2 bytes. That count governs how many byte
		// pairs the loop below consumes.
		int mSupportedDeviceStatusIDsLength = (int) (msgDataBuff.get() & 0xff) << 8
				| (int) msgDataBuff.get() & 0xff;
		mSupportedDeviceStatusIDs = new int[mSupportedDeviceStatusIDsLength];
		for (int index = 0; index < mSupportedDeviceStatusIDsLength; index++) {
			// Each ID takes two bytes, big-endian and unsigned, so a count N consumes 2 + 2N
			// payload bytes. For example, 0x01 0x04 decodes to 260. A short payload throws
			// BufferUnderflowException.
			mSupportedDeviceStatusIDs[index] = (int) (msgDataBuff.get() & 0xff) << 8
					| (int) msgDataBuff.get() & 0xff;
		}
	}

}
