package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * MFI certification tests
 */
public class MFITestCommand extends Command {

	private static final long serialVersionUID = 1L;
	public static final String TAG = MFITestCommand.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.MFI_TEST;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	/**
	 * There is no enum for the test codes, so callers pass the raw values 0x01 to 0x06 listed on
	 * setCommand. Per that list, 0x02 and 0x04 make the device reboot.
	 */
	private Integer mCommand;
	
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	/**
	 * A set of MFI certification tests to verify correct behaviors - select the set of tests by int value:
		<ul><li><b>0x01</b>:Disable MFI</li>
		<li><b>0x02</b>:Enable MFI. Note: The device will be rebooted to apply the configuration change</li>
		<li><b>0x03</b>:Disable device missing error - imitates headset missing crystal oscillator -
		skip and raise value only in the presence of the correct crystal oscillator</li>
		<li><b>0x04</b>:Enable device missing error. Note: The device will be rebooted to apply the
		configuration change</li>
		<li><b>0x05</b>:Enable dummy signature generation.</li>
		<li><b>0x06</b>:Disable dummy signature generation.</li></ul>
		
	 * @param mCommand a command int to send to the MFI test
	 */
	public MFITestCommand setCommand(Integer mCommand) {
		this.mCommand = mCommand;
		return this;
	}

	/**
	 * @return the command
	 */
	public Integer getCommand() {
		return mCommand;
	}

	/**
	 * Always returns null because this command has no identifier set.
	 */
	public HashSet<String> getIdentifier() {
		return null;
	}

	@Override
	public byte[] toByteArray() {
		ByteBuffer buffer = ByteBuffer.allocate(1);
		// The payload is a single byte holding only the low 8 bits of the command. A null command
		// throws NullPointerException.
		buffer.put(mCommand.byteValue());
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(),mRoute);
	}
}
