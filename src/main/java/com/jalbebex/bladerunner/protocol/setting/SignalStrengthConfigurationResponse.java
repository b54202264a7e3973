/*
 * Holds the result of a signal strength configuration read and fills it from a raw message. The
 * (int, byte[]) constructor, which SettingEnum.resolveSettingsResponse calls by reflection, runs
 * parse. parse skips the first 8 bytes and reads eleven payload bytes in a fixed order into the
 * boxed fields. The no-argument constructor leaves every field null, and the setters return this
 * so a response can be built by hand with chained calls.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SignalStrengthConfigurationResponse extends SettingsResponse {
	private static final long serialVersionUID = 1L;
    public static final String TAG = SignalStrengthConfigurationRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.SIGNAL_STRENGTH_CONFIGURATION;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	
	   /**
	    * Each field below stays null until parse runs or its setter is called, and its getter
	    * returns that null unchanged.
	    */
	   private Integer mConnectionIdOut;
	   private Boolean mEnable;
	   private Boolean mDononly;
	   private Boolean mTrend;
	   private Boolean mReportRssiAudio;
	   private Boolean mReportNearFarAudio;
	   private Boolean mReportNearFarToBase;
	   private Integer mSensitivity;
	   private Integer mNearThreshold;
	   private Integer mMaxTimeout;

	public SignalStrengthConfigurationResponse setConnectionIdOut(Integer connectionIdOut) {
        this.mConnectionIdOut = connectionIdOut;
		return this;
	}
	
	public Integer getConnectionIdOut() {
        return mConnectionIdOut;
	}

	public SignalStrengthConfigurationResponse setEnable(Boolean enable) {
        this.mEnable = enable;
		return this;
	}
	
	public Boolean getEnable() {
        return mEnable;
	}

	public SignalStrengthConfigurationResponse setDononly(Boolean dononly) {
        this.mDononly = dononly;
		return this;
	}
	
	public Boolean getDononly() {
        return mDononly;
	}

	public SignalStrengthConfigurationResponse setTrend(Boolean trend) {
        this.mTrend = trend;
		return this;
	}
	
	public Boolean getTrend() {
        return mTrend;
	}

	public SignalStrengthConfigurationResponse setReportRssiAudio(Boolean reportRssiAudio) {
        this.mReportRssiAudio = reportRssiAudio;
		return this;
	}
	
	public Boolean getReportRssiAudio() {
        return mReportRssiAudio;
	}

	public SignalStrengthConfigurationResponse setReportNearFarAudio(Boolean reportNearFarAudio) {
        this.mReportNearFarAudio = reportNearFarAudio;
		return this;
	}
	
	public Boolean getReportNearFarAudio() {
        return mReportNearFarAudio;
	}

	public SignalStrengthConfigurationResponse setReportNearFarToBase(Boolean reportNearFarToBase) {
        this.mReportNearFarToBase = reportNearFarToBase;
		return this;
	}
	
	public Boolean getReportNearFarToBase() {
        return mReportNearFarToBase;
	}

	public SignalStrengthConfigurationResponse setSensitivity(Integer sensitivity) {
        this.mSensitivity = sensitivity;
		return this;
	}
	
	public Integer getSensitivity() {
        return mSensitivity;
	}

	public SignalStrengthConfigurationResponse setNearThreshold(Integer nearThreshold) {
        this.mNearThreshold = nearThreshold;
		return this;
	}
	
	public Integer getNearThreshold() {
        return mNearThreshold;
	}

	public SignalStrengthConfigurationResponse setMaxTimeout(Integer maxTimeout) {
        this.mMaxTimeout = maxTimeout;
		return this;
	}
	
	public Integer getMaxTimeout() {
        return mMaxTimeout;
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
    public SignalStrengthConfigurationResponse(int requestId, byte[] message) {
        super(requestId);
        parse(message);
    }

	/**
	 * Used by SettingEnum.getResponseInstance. It passes -1 as the request id and skips parse.
	 */
	public SignalStrengthConfigurationResponse() {
        super(-1);
	}

	/**
	 * Needs at least 19 bytes: 8 skipped plus 11 read. A shorter message throws, either from
	 * copyOfRange when there are fewer than 8 bytes or as a BufferUnderflowException from a get.
	 * Through resolveSettingsResponse, that exception arrives wrapped in an
	 * InvocationTargetException.
	 */
	@Override
	public void parse(byte[] message) {
		// Skip command fields in parsing
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8,
                message.length));
		
		// Casting the signed byte sign-extends it, so a byte 0xC8 gives -56, not 200. Sensitivity
		// and near threshold below behave the same way.
		mConnectionIdOut = (int) byteBuffer.get();
        // The six flags take one byte each, in field declaration order, and each is converted by
        // MessageUtility.byteToBoolean.
        mEnable = MessageUtility.byteToBoolean(byteBuffer.get());
        mDononly = MessageUtility.byteToBoolean(byteBuffer.get());
        mTrend = MessageUtility.byteToBoolean(byteBuffer.get());
        mReportRssiAudio = MessageUtility.byteToBoolean(byteBuffer.get());
        mReportNearFarAudio = MessageUtility.byteToBoolean(byteBuffer.get());
        mReportNearFarToBase = MessageUtility.byteToBoolean(byteBuffer.get());
        mSensitivity = (int) byteBuffer.get();
        mNearThreshold = (int) byteBuffer.get();
        // Reads two bytes in ByteBuffer's default big-endian order and sign-extends them, so 0x01
        // 0x2C gives 300 and 0xFF 0xFF gives -1.
        mMaxTimeout = (int) byteBuffer.getShort();
	}
	
}
