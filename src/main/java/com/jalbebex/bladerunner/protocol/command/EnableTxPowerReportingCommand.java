package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * The command message controls the headset's periodic reporting of the transmit power for
 * an established Bluetooth connection.
 */
public class EnableTxPowerReportingCommand extends Command {
	
	private static final long serialVersionUID = 1L;
	public static final String TAG = EnableTxPowerReportingCommand.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.ENABLE_TXPOWER_REPORTING;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	/**
	 * Both fields start null and must be set before toByteArray is called.
	 */
	private Integer mConnectionIdIn;
	private Boolean mEnable;
	
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	/**
	 * Connection ID that indicates whether the equipment is transmitting or not
	 * @param mConnectionIdIn identifies the bluetooth connection
	 */
	public EnableTxPowerReportingCommand setConnectionIdIn(Integer mConnectionIdIn) {
		this.mConnectionIdIn = mConnectionIdIn;
		return this;
	}
	/**
	 * @return the connection id
	 */
	public Integer getConnectionIdIn() {
		return mConnectionIdIn;
	}
	
	
	/**
	 * False indicates the option is disabled.<br>
		True indicates the option is enabled. Options: {{False  (Report disabled)}, {True  (Report enabled)}
	 * @param mEnable TRUE if the reporting should be enabled
	 */
	public EnableTxPowerReportingCommand setEnable(Boolean mEnable) {
		this.mEnable = mEnable;
		return this;
	}
	/**
	 * @return TRUE if the reporting is enabled
	 */
	public Boolean getEnable() {
		return mEnable;
	}

	public HashSet<String> getIdentifier() {
		return null;
	}

	@Override
	public byte[] toByteArray() {
		// Two bytes in a fixed order: the connection id first, then the enable flag. The device
		// reads them by position, so keep this order.
		int length = 2;
		ByteBuffer buffer = ByteBuffer.allocate(length);
		// byteValue keeps only the low 8 bits, so connection ids above 255 wrap (256 is sent as
		// 0). A null id throws NullPointerException.
		buffer.put(mConnectionIdIn.byteValue());
		buffer.put(MessageUtility.booleanToByte(mEnable));
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(),mRoute);
	}
}
