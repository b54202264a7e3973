/*
 * Decodes a service calibration change into a service id, a characteristic and a byte array of
 * calibration data. parse skips eight bytes, then reads three big-endian unsigned 16-bit values in
 * order; the last of them is the count of calibration bytes that follow. The setters return this
 * for chaining and let a sender fill the same fields instead.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event SERVICE_CALIBRATION_CHANGED: ServiceID (unsigned 16 bits), Characteristic (unsigned 16
 * bits), CalibrationData (a 16-bit count, then one unsigned byte each).
 */
public class ServiceCalibrationChangedEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = ServiceCalibrationChangedEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.SERVICE_CALIBRATION_CHANGED;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Integer mServiceID;
	private Integer mCharacteristic;
	private int[] mCalibrationData;

	// Getters and setters
	public ServiceCalibrationChangedEvent setServiceID(Integer serviceID) {
		mServiceID = serviceID;
		return this;
	}

	public Integer getServiceID() {
		return mServiceID;
	}

	public ServiceCalibrationChangedEvent setCharacteristic(Integer characteristic) {
		mCharacteristic = characteristic;
		return this;
	}

	public Integer getCharacteristic() {
		return mCharacteristic;
	}

	public ServiceCalibrationChangedEvent setCalibrationData(int[] calibrationData) {
		mCalibrationData = calibrationData;
		return this;
	}

	/**
	 * Returns the stored array itself, so changes made by the caller show in this event.
	 */
	public int[] getCalibrationData() {
		return mCalibrationData;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public ServiceCalibrationChangedEvent(byte[] message) {
		parse(message);
	}

	public ServiceCalibrationChangedEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Each pair is combined high byte first and masked, so 0x80 0x01 gives 32769 rather than a
		// negative value.
		mServiceID = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		mCharacteristic = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		// Reading order matters: the count is payload bytes five and six, and the data starts at
		// byte seven.
		int calibrationDataLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		mCalibrationData = new int[calibrationDataLength];
		for (int index = 0; index < calibrationDataLength; index++) {
			mCalibrationData[index] = byteBuffer.get() & 0xFF;
		}
	}
}
