/*
 * Builds a button-simulation perform-command. The payload is one action byte, a 16-bit button
 * count, then one 16-bit value per button id. The nested enums pair each action and button with a
 * number. The setters take raw numbers, so an enum's getValue() supplies what gets stored.
 * toByteArray passes the packed array to MessageUtility.prepareMessage with the route.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class ButtonSimulationCommand extends Command {

	/**
	 * Generated Serial Version UID
	 */
	private static final long serialVersionUID = 1L;

	public static final String TAG = ButtonSimulationCommand.class.getSimpleName();

	public static final CommandEnum MESSAGE_ID = CommandEnum.BUTTON_SIMULATION;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

	private Integer mButtonAction;
	private int[] mButtonIDs;

	/**
	 * Action codes run from 0 to 6, so each fits in the single action byte.
	 */
	public enum ButtonAction {
		ButtonActionSkp(0),
		ButtonActionMkp(1),
		ButtonActionLkp(2),
		ButtonActionVlkp(3),
		ButtonActionDkp(4),
		ButtonActionVvlkp(5),
		ButtonActionSlkp(6)
		;

		int value;

		ButtonAction(int value) {
			this.value = value;
		};

		public int getValue()
		{
			return value;
		}
	}

	/**
	 * Button codes run from 0 to 11. Each is written as a 16-bit value in the payload.
	 */
	public enum ButtonIDs {
		ButtonIdCallAnswerEnd(0),
		ButtonIdMute(1),
		ButtonIdVolumeUp(2),
		ButtonIdVolumeDown(3),
		ButtonIdMobileCallAnswerEnd(4),
		ButtonIdComputerCallAnswerEnd(5),
		ButtonIdDeskPhoneCallAnswerEnd(6),
		ButtonIdHook(7),
		ButtonIdVR(8),
		ButtonIdPower(9),
		ButtonIdDectSubscription(10),
		ButtonIdBluetoothPairing(11)
		;

		int value;

		ButtonIDs(int value) {
			this.value = value;
		};

		public int getValue()
		{
			return value;
		}
	}

	public ButtonSimulationCommand() {
		/**
		 * Blank constructor
		 */
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public ButtonSimulationCommand setButtonAction( Integer buttonAction ) {
		this.mButtonAction = buttonAction;
		return this;
	}
	
	public Integer  getButtonAction() {
		return mButtonAction;
	}

	public ButtonSimulationCommand setButtonIDs( int[] buttonIDs ) {
		this.mButtonIDs = buttonIDs;
		return this;
	}
	
	public int[]  getButtonIDs() {
		return mButtonIDs;
	}

	public HashSet<String> getIdentifier() {
		return null;
	}

	@Override
	public byte[] toByteArray() {
		// Size = 1 (action) + 2 (count) + 2 per button, so two buttons give 7 bytes. A null array
		// throws a NullPointerException here.
		int size = 1;
		size += (mButtonIDs.length * 2) + 2;
		ByteBuffer byteBuffer = ByteBuffer.allocate(size);
		// byteValue keeps only the low 8 bits of the action. An unset action throws a
		// NullPointerException.
		byteBuffer.put( mButtonAction.byteValue() );
		byteBuffer.putShort( (short) mButtonIDs.length );

		for (int val : mButtonIDs) {
			// Button ids go out in array order as big-endian shorts.
			byteBuffer.putShort( (short) val );
		}

		return MessageUtility.prepareMessage( MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute );
	}
}
