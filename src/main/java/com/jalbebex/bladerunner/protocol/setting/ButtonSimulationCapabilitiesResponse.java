/*
 * Decodes a settings-result payload into a list of button IDs. parse skips the first eight bytes
 * of the message, reads a big-endian 16-bit count, then reads that many big-endian unsigned 16-bit
 * values. The (id, message) constructor parses at once. The no-argument constructor leaves the
 * array null until setSupportedButtonIDs fills it.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to ButtonSimulationCapabilitiesRequest: SupportedButtonIDs (a 16-bit count, then unsigned
 * 16 bits each).
 */
public class ButtonSimulationCapabilitiesResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = ButtonSimulationCapabilitiesRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.BUTTON_SIMULATION_CAPABILITIES;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private int[] mSupportedButtonIDs;

	public ButtonSimulationCapabilitiesResponse setSupportedButtonIDs(int[] supportedButtonIDs) {
		mSupportedButtonIDs = supportedButtonIDs;
		return this;
	}

	public int[] getSupportedButtonIDs() {
		return mSupportedButtonIDs;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public ButtonSimulationCapabilitiesResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public ButtonSimulationCapabilitiesResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Bytes 0 to 7 are dropped, and the copy is read big-endian, which is the ByteBuffer
		// default.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// Masking each byte with 0xFF keeps the count unsigned, so 0x01 0x02 gives 258. If there
		// are fewer than two bytes per ID after it, a later get throws BufferUnderflowException.
		int supportedButtonIDsLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		mSupportedButtonIDs = new int[supportedButtonIDsLength];
		for (int index = 0; index < supportedButtonIDsLength; index++) {
			// High byte first: 0x00 0x0A gives 10.
			mSupportedButtonIDs[index] = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		}
	}

}
