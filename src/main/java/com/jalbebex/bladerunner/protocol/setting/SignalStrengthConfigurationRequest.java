/*
 * Builds the signal strength configuration request: a one-byte payload holding the connection id,
 * framed by MessageUtility.prepareMessage together with the setting id, the request type and the
 * inherited route.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * Configure the signal strength messages.
 *
 */
public class SignalStrengthConfigurationRequest extends SettingsRequest {
	private static final long serialVersionUID = 1L;
    public static final String TAG = SignalStrengthConfigurationRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.SIGNAL_STRENGTH_CONFIGURATION;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
	
	private Integer mConnectionIdIn;
	
    /**
     * Get the ID of this message, which is the value from SettingEnum
     */
    @Override
    public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * Returns this, so the call can be chained after new or after SettingEnum.getRequestInstance.
	 */
	public SignalStrengthConfigurationRequest setConnectionIdIn(Integer connectionIdIn) {
        this.mConnectionIdIn = connectionIdIn;
		return this;
	}

	public Integer getConnectionIdIn() {
        return mConnectionIdIn;
	}

    @Override
    public byte[] toByteArray() {
		// Allocate how ever large our message is
		int size = 1;

		ByteBuffer byteBuffer = ByteBuffer.allocate(size);
		
		// byteValue keeps only the low 8 bits, so 300 is sent as 44. A connection id that was
		// never set is null, and unboxing it here throws NullPointerException.
		byteBuffer.put(mConnectionIdIn.byteValue());
		
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
	}

}
