package com.jalbebex.bladerunner.protocol;

/**
 * Kind of a Bladerunner message, written as the first byte of its header.
 */
public enum MessageType {
	SETTINGS_REQUEST_TYPE(0x01),
	SETTING_RESULT_SUCCESS_TYPE(0x02),
	SETTING_RESULT_EXCEPTION_TYPE(0x03),
	PERFORM_COMMAND_TYPE(0x05),
	PERFORM_COMMAND_RESULT_SUCCESS_TYPE(0x06),
	PERFORM_COMMAND_RESULT_EXCEPTION_TYPE(0x07),
	EVENT_TYPE(0x08),
	/**
	 * Messages between the client and the service that never reach the device.
	 */
	CONTROL_TYPE(0x0F);

	public final int value;

	private MessageType(int value) {
		this.value = value;
	}

	/**
	 * @return the type with this wire value, or null if none has it
	 */
	public static MessageType getMessageTypeByValue(int value) {
		for (MessageType type : values()) {
			if (type.value == value) {
				return type;
			}
		}
		return null;
	}
}
