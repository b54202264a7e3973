/*
 * Decodes the custom-device-status success reply into an array of unsigned byte values. After the
 * first 8 message bytes, the payload is a big-endian 16-bit count followed by that many
 * single-byte entries. The two-argument constructor parses it immediately; the no-argument one
 * leaves the array null until the setter is used.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class CustomDeviceStatusResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = CustomDeviceStatusRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.CUSTOM_DEVICE_STATUS;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private int[] mDeviceCustomStatusData;

	public CustomDeviceStatusResponse setDeviceCustomStatusData(int[] value) {
		mDeviceCustomStatusData = value;
		return this;
	}

	public int[] getDeviceCustomStatusData() {
		return mDeviceCustomStatusData;
	}
	
    @Override
    public int getBladerunnerMessageId() {
    	return MESSAGE_ID.id;
    }

	public CustomDeviceStatusResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public CustomDeviceStatusResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Count bytes 0x00 0x02 followed by entries 0x10 0xFF give the array {16, 255}. A count of
		// zero gives an empty array, and any bytes past the counted entries are ignored.
		int mDeviceCustomStatusDataLength = (int) (msgDataBuff.get() & 0xff) << 8
				| (int) msgDataBuff.get() & 0xff;
		mDeviceCustomStatusData = new int[mDeviceCustomStatusDataLength];
		for (int index = 0; index < mDeviceCustomStatusDataLength; index++) {
			mDeviceCustomStatusData[index] = (int) msgDataBuff.get() & 0xff;
		}
	}

}
