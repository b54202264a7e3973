/*
 * Decodes the device-status answer into an int array. parse skips the eight-byte header, reads a
 * big-endian 16-bit count, then reads that many single bytes as unsigned values. The no-argument
 * constructor leaves the array null until setDeviceStatusData is called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to DeviceStatusRequest: DeviceStatusData (a 16-bit count, then one unsigned byte each).
 */
public class DeviceStatusResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = DeviceStatusRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.DEVICE_STATUS;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private int[] mDeviceStatusData;

	public DeviceStatusResponse setDeviceStatusData(int[] deviceStatusData) {
		mDeviceStatusData = deviceStatusData;
		return this;
	}

	public int[] getDeviceStatusData() {
		return mDeviceStatusData;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public DeviceStatusResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public DeviceStatusResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Both bytes are masked, so the count runs from 0 to 65535: 0x00 0x04 means four data
		// bytes follow.
		int deviceStatusDataLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		mDeviceStatusData = new int[deviceStatusDataLength];
		for (int index = 0; index < deviceStatusDataLength; index++) {
			// Masking with 0xFF stores 0xFF as 255, not -1.
			mDeviceStatusData[index] = msgDataBuff.get() & 0xFF;
		}
	}

}
