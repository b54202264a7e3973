/*
 * Parses the result of a single NVRAM read. After skipping the first 8 bytes, it reads a two-byte
 * length and then that many bytes, storing each as an int from 0 to 255. The no-argument
 * constructor, used by SettingEnum.getResponseInstance, leaves the array null until parse or
 * setNvramConfiguration fills it.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SingleNVRAMConfigurationReadResponse extends SettingsResponse {
	private static final long serialVersionUID = 1L;
    public static final String TAG = SingleNVRAMConfigurationReadRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.SINGLE_NVRAM_CONFIGURATION_READ;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	
    private int[] mNvramConfiguration;
    
    public SingleNVRAMConfigurationReadResponse setNvramConfiguration(int[] nvramConfiguration) {
        mNvramConfiguration = nvramConfiguration;
		return this;
	}
	
    public int[] getNvramConfiguration() {
        return mNvramConfiguration;
	}

    @Override
    public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * Parse the byte array response.
	 * 
	 * @param message
	 *            byte array response.
	 */
    public SingleNVRAMConfigurationReadResponse(int requestId, byte[] message) {
        super(requestId);
        parse(message);
    }

    public SingleNVRAMConfigurationReadResponse() {
        super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Skip command fields in parsing
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8,
                message.length));
		
        // Masking each byte keeps the length unsigned. Without the mask, a high byte of 0x80 would
        // sign-extend to a negative length, and new int[] would throw. Java evaluates the left get
        // first, so the first byte read is the high one.
        int mNvramConfigurationLength = (byteBuffer.get() & 0xff) << 8 | (byteBuffer.get() & 0xff);
        mNvramConfiguration = new int[mNvramConfigurationLength];
        for (int i = 0; i < mNvramConfigurationLength; i++) {
            // For example, the bytes 00 03 10 FF 7F give [16, 255, 127]. If there are fewer bytes
            // than the length, this throws BufferUnderflowException.
            mNvramConfiguration[i] = byteBuffer.get() & 0xff;
        }
	}
	
}
