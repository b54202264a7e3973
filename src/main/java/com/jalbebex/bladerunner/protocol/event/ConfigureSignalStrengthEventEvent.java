/*
 * Decodes a CONFIGURE_SIGNAL_STRENGTH_EVENT message into ten fields laid out back to back after an
 * eight-byte prefix, or carries the same fields set through chaining setters. parse reads them
 * strictly in wire order: one signed byte, six one-byte flags converted by
 * MessageUtility.byteToBoolean, two more signed bytes, then a signed big-endian 16-bit value,
 * eleven payload bytes in all. The no-argument constructor leaves every field null until the
 * setters fill them.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event CONFIGURE_SIGNAL_STRENGTH_EVENT: ConnectionId (one signed byte), Enable (one byte, 0x00
 * false), Dononly (one byte, 0x00 false), Trend (one byte, 0x00 false), ReportRssiAudio (one byte,
 * 0x00 false), ReportNearFarAudio (one byte, 0x00 false), ReportNearFarToBase (one byte, 0x00
 * false), Sensitivity (one signed byte), NearThreshold (one signed byte), MaxTimeout (signed 16
 * bits).
 */
public class ConfigureSignalStrengthEventEvent extends Event {

	private static final long serialVersionUID = 1L;
	public static final String TAG = ConfigureSignalStrengthEventEvent.class.getSimpleName();

	public static final EventEnum MESSAGE_ID = EventEnum.CONFIGURE_SIGNAL_STRENGTH_EVENT;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Required payload members
	private Integer mConnectionId;
	/**
	 * The six Boolean fields below occupy payload offsets 1 to 6, in the order they are declared
	 * here.
	 */
	private Boolean mEnable;
	private Boolean mDononly;
	private Boolean mTrend;
	private Boolean mReportRssiAudio;
	private Boolean mReportNearFarAudio;
	private Boolean mReportNearFarToBase;
	/**
	 * Sensitivity and NearThreshold sit at payload offsets 7 and 8; MaxTimeout takes offsets 9 and
	 * 10.
	 */
	private Integer mSensitivity;
	private Integer mNearThreshold;
	private Integer mMaxTimeout;

	// Getters and setters
	public ConfigureSignalStrengthEventEvent setConnectionId(Integer connectionId) {
		// Every setter stores its argument without a range or null check and returns this, so a
		// full event can be built in one chained expression starting from the no-argument
		// constructor.
		mConnectionId = connectionId;
		return this;
	}

	public Integer getConnectionId() {
		return mConnectionId;
	}

	public ConfigureSignalStrengthEventEvent setEnable(Boolean enable) {
		mEnable = enable;
		return this;
	}

	public Boolean getEnable() {
		return mEnable;
	}

	public ConfigureSignalStrengthEventEvent setDononly(Boolean dononly) {
		mDononly = dononly;
		return this;
	}

	public Boolean getDononly() {
		return mDononly;
	}

	public ConfigureSignalStrengthEventEvent setTrend(Boolean trend) {
		mTrend = trend;
		return this;
	}

	public Boolean getTrend() {
		return mTrend;
	}

	public ConfigureSignalStrengthEventEvent setReportRssiAudio(Boolean reportRssiAudio) {
		mReportRssiAudio = reportRssiAudio;
		return this;
	}

	public Boolean getReportRssiAudio() {
		return mReportRssiAudio;
	}

	public ConfigureSignalStrengthEventEvent setReportNearFarAudio(Boolean reportNearFarAudio) {
		mReportNearFarAudio = reportNearFarAudio;
		return this;
	}

	public Boolean getReportNearFarAudio() {
		return mReportNearFarAudio;
	}

	public ConfigureSignalStrengthEventEvent setReportNearFarToBase(Boolean reportNearFarToBase) {
		mReportNearFarToBase = reportNearFarToBase;
		return this;
	}

	public Boolean getReportNearFarToBase() {
		return mReportNearFarToBase;
	}

	public ConfigureSignalStrengthEventEvent setSensitivity(Integer sensitivity) {
		mSensitivity = sensitivity;
		return this;
	}

	public Integer getSensitivity() {
		return mSensitivity;
	}

	public ConfigureSignalStrengthEventEvent setNearThreshold(Integer nearThreshold) {
		mNearThreshold = nearThreshold;
		return this;
	}

	public Integer getNearThreshold() {
		return mNearThreshold;
	}

	public ConfigureSignalStrengthEventEvent setMaxTimeout(Integer maxTimeout) {
		mMaxTimeout = maxTimeout;
		return this;
	}

	public Integer getMaxTimeout() {
		return mMaxTimeout;
	}

	@Override
	public int getBladerunnerMessageId() {
		// Returns the id carried by the EventEnum constant, the same for every instance.
		return MESSAGE_ID.id;
	}

	public ConfigureSignalStrengthEventEvent(byte[] message) {
		parse(message);
	}

	public ConfigureSignalStrengthEventEvent() {
	}

	@Override
	public void parse(byte[] message) {
		int start = 8; // header + command id
		// The message must be at least 19 bytes (8 skipped plus 11 read); a shorter one throws
		// BufferUnderflowException partway through the reads below, leaving the fields read before
		// that point already assigned.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Each get advances the buffer by one byte, so the statement order here is the wire order;
		// swapping two lines would shift every later field.
		mConnectionId = Integer.valueOf(byteBuffer.get());
		mEnable = MessageUtility.byteToBoolean(byteBuffer.get());
		mDononly = MessageUtility.byteToBoolean(byteBuffer.get());
		mTrend = MessageUtility.byteToBoolean(byteBuffer.get());
		mReportRssiAudio = MessageUtility.byteToBoolean(byteBuffer.get());
		mReportNearFarAudio = MessageUtility.byteToBoolean(byteBuffer.get());
		mReportNearFarToBase = MessageUtility.byteToBoolean(byteBuffer.get());
		// These two bytes are sign-extended, not masked: 0x80 gives -128 and 0x7F gives 127.
		mSensitivity = Integer.valueOf(byteBuffer.get());
		mNearThreshold = Integer.valueOf(byteBuffer.get());
		// getShort reads two bytes big-endian, the ByteBuffer default, as a signed value: 0x00
		// 0x64 gives 100, 0xFF 0xFE gives -2, so the range is -32768 to 32767, unlike the masked
		// unsigned 16-bit decoding used by other events.
		mMaxTimeout = Integer.valueOf(byteBuffer.getShort());
	}
}
