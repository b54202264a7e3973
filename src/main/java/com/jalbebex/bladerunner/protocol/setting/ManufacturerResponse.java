/*
 * Decodes the reply to a MANUFACTURER request into a String built from two-byte characters, or
 * holds a string given through setManufacturer. The two-argument constructor passes the id up and
 * parses immediately. The no-argument constructor passes -1 and leaves the string null.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to ManufacturerRequest: Manufacturer (a 16-bit character count, then two bytes a
 * character).
 */
public class ManufacturerResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = ManufacturerRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.MANUFACTURER;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private String mManufacturer;

	public ManufacturerResponse setManufacturer(String manufacturer) {
		mManufacturer = manufacturer;
		return this;
	}

	public String getManufacturer() {
		return mManufacturer;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public ManufacturerResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public ManufacturerResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Reading starts eight bytes in. A message shorter than eight bytes makes copyOfRange
		// throw.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// This counts characters, not bytes, so a count of N consumes 2N further bytes.
		int manufacturerLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		StringBuffer manufacturerStringBuffer = new StringBuffer();
		// getChar reads two bytes big-endian, the ByteBuffer default, as one UTF-16 unit; for
		// example, count 0x00 0x03 followed by 0x00 0x41 0x00 0x42 0x00 0x43 gives "ABC". A zero
		// count gives an empty string.
		for (int index = 0; index < manufacturerLength; index++) {
			manufacturerStringBuffer.append(msgDataBuff.getChar());
		}
		mManufacturer = manufacturerStringBuffer.toString();
	}

}
