/*
 * Holds the BLUETOOTH_ENABLED reply as one nullable Boolean. Parsing runs inside the (id, message)
 * constructor. The no-argument constructor uses id -1 and leaves mBluetoothEnabled null until
 * setBluetoothEnabled is called, which returns this for chaining.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to BluetoothEnabledRequest: BluetoothEnabled (one byte, 0x00 false).
 */
public class BluetoothEnabledResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = BluetoothEnabledRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.BLUETOOTH_ENABLED;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Boolean mBluetoothEnabled;

	public BluetoothEnabledResponse setBluetoothEnabled(Boolean bluetoothEnabled) {
		mBluetoothEnabled = bluetoothEnabled;
		return this;
	}

	public Boolean getBluetoothEnabled() {
		return mBluetoothEnabled;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public BluetoothEnabledResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public BluetoothEnabledResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Skips the first 8 bytes and reads just one more. A message under 8 bytes throws
		// IllegalArgumentException from copyOfRange, and exactly 8 bytes makes get() throw
		// BufferUnderflowException.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		mBluetoothEnabled = MessageUtility.byteToBoolean(msgDataBuff.get());
	}

}
