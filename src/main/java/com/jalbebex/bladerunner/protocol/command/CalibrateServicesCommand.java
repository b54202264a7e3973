/*
 * Builds a calibration perform-command. The payload is a 16-bit service id, a 16-bit
 * characteristic, a 16-bit count of calibration bytes, then one byte per calibration entry. The
 * constructor records the field name "mServiceID" in a set that getIdentifier returns. toByteArray
 * needs all three fields set, and passes the array to MessageUtility.prepareMessage with the
 * route.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class CalibrateServicesCommand extends Command {

	/**
	 * Generated Serial Version UID
	 */
	private static final long serialVersionUID = 1L;

	public static final String TAG = CalibrateServicesCommand.class.getSimpleName();

	public static final CommandEnum MESSAGE_ID = CommandEnum.CALIBRATE_SERVICES;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	/**
	 * These setting and event ids are public constants; toByteArray does not write either one into
	 * the payload.
	 */
	public static final int ASSOCIATED_SETTING_ID = 65297;
	public static final int ASSOCIATED_EVENT_ID = 65308;

	private Integer mServiceID;
	private Integer mCharacteristic;
	private int[] mCalibrationData;

	/**
	 * Each instance has its own set, filled once in the constructor.
	 */
	private HashSet<String> mIdentifiers = new HashSet<String>();

	public CalibrateServicesCommand() {
		/**
		 * Identifier Fields for Command
		 */
		mIdentifiers.add( "mServiceID" );
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public CalibrateServicesCommand setServiceID( Integer serviceID ) {
		this.mServiceID = serviceID;
		return this;
	}
	
	public Integer  getServiceID() {
		return mServiceID;
	}

	public CalibrateServicesCommand setCharacteristic( Integer characteristic ) {
		this.mCharacteristic = characteristic;
		return this;
	}
	
	public Integer  getCharacteristic() {
		return mCharacteristic;
	}

	public CalibrateServicesCommand setCalibrationData( int[] calibrationData ) {
		this.mCalibrationData = calibrationData;
		return this;
	}
	
	public int[]  getCalibrationData() {
		return mCalibrationData;
	}

	/**
	 * Returns the set itself rather than a copy, so a change made through it changes this
	 * instance's identifiers.
	 */
	private HashSet<String> getIdentifier() {
		return mIdentifiers;
	}

	@Override
	public byte[] toByteArray() {
		// Size = 4 (service id and characteristic) + 2 (count) + one byte per entry, so five
		// calibration bytes give 11 bytes.
		int size = 4;
		size += mCalibrationData.length + 2;
		ByteBuffer byteBuffer = ByteBuffer.allocate(size);
		byteBuffer.putShort( mServiceID.shortValue() );
		byteBuffer.putShort( mCharacteristic.shortValue() );
		byteBuffer.putShort( (short) mCalibrationData.length );

		for (int val : mCalibrationData) {
			// Each int is cut to its low 8 bits before it is written.
			byteBuffer.put( (byte) val );
		}

		return MessageUtility.prepareMessage( MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute );
	}
}
