/*
 * Decodes the reply to an INDIRECT_EVENT_SIMULATION_CAPABILITIES request into an array of unsigned
 * 16-bit event codes. It can also carry an array supplied through the setter. Constructing with an
 * id and bytes parses immediately. The no-argument constructor passes -1 and leaves the array
 * null.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Answer to IndirectEventSimulationCapabilitiesRequest: SupportedIndirectEvents (a 16-bit count,
 * then unsigned 16 bits each).
 */
public class IndirectEventSimulationCapabilitiesResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;

	public static final String TAG = IndirectEventSimulationCapabilitiesRequest.class
			.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.INDIRECT_EVENT_SIMULATION_CAPABILITIES;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private int[] mSupportedIndirectEvents;

	public IndirectEventSimulationCapabilitiesResponse setSupportedIndirectEvents(int[] supportedIndirectEvents) {
		mSupportedIndirectEvents = supportedIndirectEvents;
		return this;
	}

	public int[] getSupportedIndirectEvents() {
		return mSupportedIndirectEvents;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public IndirectEventSimulationCapabilitiesResponse(int id, byte[] message) {
		super(id);
		parse(message);
	}

	public IndirectEventSimulationCapabilitiesResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// The first eight bytes of the message are skipped, and the payload starts at offset 8.
		// Fewer than eight bytes makes copyOfRange throw.
		ByteBuffer msgDataBuff = ByteBuffer.wrap(Arrays.copyOfRange(message,
				8, message.length));
		// This is a count of entries, not of bytes. Each entry that follows uses two bytes, so a
		// count of N consumes 2N further bytes.
		int supportedIndirectEventsLength = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		mSupportedIndirectEvents = new int[supportedIndirectEventsLength];
		for (int index = 0; index < supportedIndirectEventsLength; index++) {
			// For example, after a count of 0x00 0x02, the bytes 0x00 0x05 0x01 0x00 give [5,
			// 256]. A short payload makes get throw BufferUnderflowException.
			mSupportedIndirectEvents[index] = (msgDataBuff.get() & 0xFF) << 8 | (msgDataBuff.get() & 0xFF);
		}
	}

}
