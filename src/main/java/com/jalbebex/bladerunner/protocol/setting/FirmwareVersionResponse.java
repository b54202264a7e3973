/*
 * Decodes the firmware-version answer into two byte arrays read one after the other. After the
 * eight-byte header come a big-endian 16-bit count and that many unsigned bytes for the major
 * part, then the same layout for the minor part. Both arrays stay null with the no-argument
 * constructor until the setters fill them.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to FirmwareVersionRequest: MajorFirmwareVersion (a 16-bit count, then one unsigned byte
 * each), MinorFirmwareVersion (a 16-bit count, then one unsigned byte each).
 */
public class FirmwareVersionResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = FirmwareVersionRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.FIRMWARE_VERSION;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private int[] mMajorFirmwareVersion;
	private int[] mMinorFirmwareVersion;

	public FirmwareVersionResponse setMajorFirmwareVersion(int[] majorFirmwareVersion) {
		mMajorFirmwareVersion = majorFirmwareVersion;
		return this;
	}

	public int[] getMajorFirmwareVersion() {
		return mMajorFirmwareVersion;
	}

	public FirmwareVersionResponse setMinorFirmwareVersion(int[] minorFirmwareVersion) {
		mMinorFirmwareVersion = minorFirmwareVersion;
		return this;
	}

	public int[] getMinorFirmwareVersion() {
		return mMinorFirmwareVersion;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public FirmwareVersionResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public FirmwareVersionResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// The major count comes first. Its array must be read in full before the minor count,
		// because both use the same buffer position.
		int majorFirmwareVersionLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		mMajorFirmwareVersion = new int[majorFirmwareVersionLength];
		for (int index = 0; index < majorFirmwareVersionLength; index++) {
			// Masked, so 0x80 is stored as 128.
			mMajorFirmwareVersion[index] = msgDataBuff.get() & 0xFF;
		}
		// Traced: bytes 00 01 05 00 02 03 04 give major [5] and minor [3, 4]. A count larger than
		// the bytes left throws BufferUnderflowException.
		int minorFirmwareVersionLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		mMinorFirmwareVersion = new int[minorFirmwareVersionLength];
		for (int index = 0; index < minorFirmwareVersionLength; index++) {
			mMinorFirmwareVersion[index] = msgDataBuff.get() & 0xFF;
		}
	}

}
