/*
 * Decodes the device-interfaces success reply into one array of unsigned byte values. After the
 * first 8 message bytes, parse reads a big-endian 16-bit count and then that many single bytes.
 * The two-argument constructor calls parse directly; the no-argument constructor leaves the array
 * null for setInterfacesAndRingTones.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class DeviceInterfacesResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = DeviceInterfacesRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.DEVICE_INTERFACES;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private int[] mInterfacesAndRingTones;

	public DeviceInterfacesResponse setInterfacesAndRingTones(int[] value) {
		mInterfacesAndRingTones = value;
		return this;
	}

	public int[] getInterfacesAndRingTones() {
		return mInterfacesAndRingTones;
	}
	
    @Override
    public int getBladerunnerMessageId() {
    	return MESSAGE_ID.id;
    }

	public DeviceInterfacesResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public DeviceInterfacesResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Bytes 0x00 0x04 give a count of 4, so the next four bytes fill the array. A payload
		// holding fewer bytes than the count throws BufferUnderflowException.
		int mInterfacesAndRingTonesLength = (int) (msgDataBuff.get() & 0xff) << 8
				| (int) msgDataBuff.get() & 0xff;
		mInterfacesAndRingTones = new int[mInterfacesAndRingTonesLength];
		for (int index = 0; index < mInterfacesAndRingTonesLength; index++) {
			// The 0xff mask keeps each entry in 0..255, so byte 0x80 is stored as 128.
			mInterfacesAndRingTones[index] = (int) msgDataBuff.get() & 0xff;
		}
	}

}
