package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * This configures RSSI and near/far reporting for one connection. The payload has a fixed 11-byte
 * layout.
 */
public class ConfigureSignalStrengthEventsCommand extends Command {
	private static final long serialVersionUID = 1L;
	public static final String TAG = ConfigureSignalStrengthEventsCommand.class.getSimpleName();
	//Development properties
	public static final CommandEnum  MESSAGE_ID               = CommandEnum.CONFIGURE_SIGNAL_STRENGTH_EVENTS;
	public static final MessageType  MESSAGE_TYPE             = MessageType.PERFORM_COMMAND_TYPE;
	public static final int          ASSOCIATED_SETTING_ID    = 0x0806;
	public static final int          ASSOCIATED_EVENT_ID      = 0x0800;
	/**
	 * The set is initialized at its declaration, so it exists before the constructor body adds to
	 * it.
	 */
	private HashSet<String>          mIdentifiers             = new HashSet<String>();

	/**
	 * This records mConnectionId as the identifying field. The string matches the field name
	 * declared below.
	 */
	public ConfigureSignalStrengthEventsCommand()
	{
		// This command contains an identifier, let's add it to the set
		mIdentifiers.add("mConnectionId");
	}

	@Override
	public int getBladerunnerMessageId(){
		return MESSAGE_ID.id;
	}

	// Properties
	private Integer mConnectionId;
	private Boolean mEnable;
	private Boolean mDononly;
	private Boolean mTrend;
	private Boolean mReportRssiAudio;
	private Boolean mReportNearFarAudio;
	private Boolean mReportNearFarToBase;
	private Integer mSensitivity;
	private Integer mNearThreshold;
	private Integer mMaxTimeout;
	/**
	* 
	* @param connectionId Which connection ID to configure.
	* @return Triggers for chaining commands
	*/
	public ConfigureSignalStrengthEventsCommand setConnectionId(Integer connectionId)
	{
		mConnectionId = connectionId;
		return this;
	}

	/**
	* 
	* @return Which connection ID to configure.
	*/
	public Integer getConnectionId()
	{
		return mConnectionId;
	}

	/**
	* 
	* @param enable To configure the signal strength change event for future connections.
	* @return Triggers for chaining commands
	*/
	public ConfigureSignalStrengthEventsCommand setEnable(Boolean enable)
	{
		mEnable = enable;
		return this;
	}

	/**
	* 
	* @return To configure the signal strength change event for future connections.
	*/
	public Boolean getEnable()
	{
		return mEnable;
	}

	/**
	* 
	* @param dononly Disable RSSI calculation entirely if reporting Near and Far events are also disabled.
	* @return Triggers for chaining commands
	*/
	public ConfigureSignalStrengthEventsCommand setDononly(Boolean dononly)
	{
		mDononly = dononly;
		return this;
	}

	/**
	* 
	* @return Disable RSSI calculation entirely if reporting Near and Far events are also disabled.
	*/
	public Boolean getDononly()
	{
		return mDononly;
	}

	/**
	* 
	* @param trend Report the RSSI trend for future connections.
	* @return Triggers for chaining commands
	*/
	public ConfigureSignalStrengthEventsCommand setTrend(Boolean trend)
	{
		mTrend = trend;
		return this;
	}

	/**
	* 
	* @return Report the RSSI trend for future connections.
	*/
	public Boolean getTrend()
	{
		return mTrend;
	}

	/**
	* 
	* @param reportRssiAudio Use headset speaker to report RSSI change by sound effect for future connections.
	* @return Triggers for chaining commands
	*/
	public ConfigureSignalStrengthEventsCommand setReportRssiAudio(Boolean reportRssiAudio)
	{
		mReportRssiAudio = reportRssiAudio;
		return this;
	}

	/**
	* 
	* @return Use headset speaker to report RSSI change by sound effect for future connections.
	*/
	public Boolean getReportRssiAudio()
	{
		return mReportRssiAudio;
	}

	/**
	* 
	* @param reportNearFarAudio Use headset speaker to report Near and Far state by sound effect for future connections.
	* @return Triggers for chaining commands
	*/
	public ConfigureSignalStrengthEventsCommand setReportNearFarAudio(Boolean reportNearFarAudio)
	{
		mReportNearFarAudio = reportNearFarAudio;
		return this;
	}

	/**
	* 
	* @return Use headset speaker to report Near and Far state by sound effect for future connections.
	*/
	public Boolean getReportNearFarAudio()
	{
		return mReportNearFarAudio;
	}

	/**
	* 
	* @param reportNearFarToBase Use two tone data transfer to report Near and Far state to headset base for future connections.
	* @return Triggers for chaining commands
	*/
	public ConfigureSignalStrengthEventsCommand setReportNearFarToBase(Boolean reportNearFarToBase)
	{
		mReportNearFarToBase = reportNearFarToBase;
		return this;
	}

	/**
	* 
	* @return Use two tone data transfer to report Near and Far state to headset base for future connections.
	*/
	public Boolean getReportNearFarToBase()
	{
		return mReportNearFarToBase;
	}

	/**
	* 
	* @param sensitivity Indicate how frequent to report current RSSI.
	* @return Triggers for chaining commands
	*/
	public ConfigureSignalStrengthEventsCommand setSensitivity(Integer sensitivity)
	{
		mSensitivity = sensitivity;
		return this;
	}

	/**
	* 
	* @return Indicate how frequent to report current RSSI.
	*/
	public Integer getSensitivity()
	{
		return mSensitivity;
	}

	/**
	* 
	* @param nearThreshold Indicate the RSSI threshold for reporting Near/Far events.
	* @return Triggers for chaining commands
	*/
	public ConfigureSignalStrengthEventsCommand setNearThreshold(Integer nearThreshold)
	{
		mNearThreshold = nearThreshold;
		return this;
	}

	/**
	* 
	* @return Indicate the RSSI threshold for reporting Near/Far events.
	*/
	public Integer getNearThreshold()
	{
		return mNearThreshold;
	}

	/**
	* 
	* @param maxTimeout Set the interval for RSSI report.
	* @return Triggers for chaining commands
	*/
	public ConfigureSignalStrengthEventsCommand setMaxTimeout(Integer maxTimeout)
	{
		mMaxTimeout = maxTimeout;
		return this;
	}

	/**
	* 
	* @return Set the interval for RSSI report.
	*/
	public Integer getMaxTimeout()
	{
		return mMaxTimeout;
	}

	/**
	* Returns an identifier for this command object.
	*
	* @return The unique identifier for this command object.
	 * <p>
	 * mConnectionId
	 * <p>
	*/
	private HashSet<String> getIdentifier()
	{
		// This returns the instance's own set, not a copy, so a change made through it shows in
		// every later call.
		return mIdentifiers;
	}

	/**
	* Generates the byte array for sending this command.
	* @return byte array for Bladerunner Message
	*/
	@Override
	public byte[] toByteArray()
	{
        // Nine single-byte fields plus the two-byte max timeout make 11 bytes in all. Adding or
        // removing a field means changing both this sum and the puts below, or the buffer
        // overflows or leaves trailing zeros.
        int size = 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 2;
        ByteBuffer bb = ByteBuffer.allocate(size);

		// The order of the puts is the wire order: connection ID, then the six flags in
		// declaration order, then sensitivity, near threshold and max timeout. The connection ID
		// is one byte, so only its low 8 bits are kept.
		bb.put(mConnectionId.byteValue());
		// All six flags must be set before sending, because no default is applied here. Each flag
		// is converted by MessageUtility.booleanToByte.
		bb.put(MessageUtility.booleanToByte(mEnable));
		bb.put(MessageUtility.booleanToByte(mDononly));
		bb.put(MessageUtility.booleanToByte(mTrend));
		bb.put(MessageUtility.booleanToByte(mReportRssiAudio));
		bb.put(MessageUtility.booleanToByte(mReportNearFarAudio));
		bb.put(MessageUtility.booleanToByte(mReportNearFarToBase));
		// Sensitivity and near threshold keep only their low 8 bits, so 256 would be sent as 0x00.
		bb.put(mSensitivity.byteValue());
		bb.put(mNearThreshold.byteValue());
		// The max timeout is big-endian with the high byte first, so 1000 goes out as 0x03, 0xE8.
		// A null Integer field throws NullPointerException when unboxed, before the message is
		// built.
		bb.putShort(mMaxTimeout.shortValue());
		byte[] payload = bb.array();

		return (MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, payload, mRoute));
	}
}
