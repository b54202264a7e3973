/*
 * Decodes the USB_PID reply into one unsigned 16-bit Pid read from the two bytes after the 8-byte
 * header. The two-argument constructor stores the id and parses immediately. The no-argument
 * constructor passes -1 and leaves Pid null until setPid is called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to USBPIDRequest: Pid (unsigned 16 bits).
 */
public class USBPIDResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = USBPIDRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.USB_PID;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Integer mPid;

	public USBPIDResponse setPid(Integer pid) {
		mPid = pid;
		return this;
	}

	public Integer getPid() {
		return mPid;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public USBPIDResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public USBPIDResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// The left get runs first and supplies the high byte. For example, 0x12 0x34 gives 0x1234
		// = 4660. Masking keeps the result between 0 and 65535, so 0xFF 0xFF gives 65535 rather
		// than -1.
		mPid = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
	}

}
