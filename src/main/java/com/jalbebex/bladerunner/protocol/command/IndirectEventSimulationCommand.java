package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * This command is sent to simulate the receipt of another message from firmware.<br>
	This command makes it easier to cover some test design points during conformance testing
 */
public class IndirectEventSimulationCommand extends Command {

	private static final long serialVersionUID = 1L;
	public static final String TAG = IndirectEventSimulationCommand.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.INDIRECT_EVENT_SIMULATION;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	/**
	 * Starts null and must be set before toByteArray is called.
	 */
	private Integer mIndirectEvent;
	private int[] mEventParameter;
	
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	/**
	 * simulates the receipt of another message from firmware:
		<ul><li>0: IndirectEventHeadsetWearingState. Simulates the receipt of a WearingState
		message.</li>
		<li>1: IndirectEventBatteryStatusMonitoring.Takes the headset's battery voltage into
		account. Use only in test mode.</li>
		<li>2: IndirectEventVoiceRecognition. Allows the simulation of various voice-recognition inputs.</li>
		<li>3: IndirectEventProximity. Caused by either a VCR message or a proximity event notification.</li>
		<li>4: IndirectEventVoicePromptGeneration. Cause voice playback to start for development and
		test.</li>
		<li>5: IndirectEventLedIndicationGeneration. Cause an LED to flash, letting the developer
		synchronize audio with a visual manifestation.</li>
		<li>6: IndirectEventChargerConnectionState. Electrical charger notification signifying changes in the
		connection state of the headset to a charger.</li>
		<li>7: IndirectEventBatteryLevelChange. Electrical battery notifications related to the charge level of
		the headset's battery.</li>
		<li>8: IndirectEventUSBAudioChange. USB playback notifications related to the playback state of
		the headset's USB connections.</li></ul>
	 * @param mIndirectEvent the event to simulate
	 */
	public IndirectEventSimulationCommand setIndirectEvent(Integer mIndirectEvent) {
		this.mIndirectEvent = mIndirectEvent;
		return this;
	}
	/**
	 * @return the indirect event that is simulated
	 */
	public Integer getIndirectEvent() {
		return mIndirectEvent;
	}

	/**
	 * These are the codes for setIndirectEvent. Pass getValue(), because the setter takes a raw
	 * Integer.
	 */
	public enum IndirectEvent {
		IndirectEventHeadsetWearingState(0), IndirectEventBatteryStatusMonitoring(1), IndirectEventVoiceRecognition(2), IndirectEventProximity(3),
		IndirectEventVoicePromptGeneration(4), IndirectEventLedIndicationGeneration(5), IndirectEventChargerConnectionState(6),
		IndirectEventBatteryLevelChange(7), IndirectEventUSBAudioChange(8);
		
		int value;
		IndirectEvent(int value) {
			this.value = value;
		}
		
		public int getValue() {
			return value;
		}
	}
	
	/**
	 * Modifies the response to the indirect event. The possible values
		for each event are:
		<ul><li>IndirectEventHeadsetWearingState: 
			0: IndirectEventHeadsetWearingStateDoff
			1 IndirectEventHeadsetWearingStateDon</li>
			<li>fIndirectEventBatteryStatusMonitoring:<br>
			0: IndirectEventBatteryStatusMonitoringSetTalkTimeToMax<br>
			1: IndirectEventBatteryStatusMonitoringAnnounceTheCurrentTalkTime<br>
			2: IndirectEventBatteryStatusMonitoringSetTalkTimeInMinutes              </li>
			<li>IndirectEventChargerConnectionState:<br>
			0: IndirectEventChargerConnectionStateDisconnected<br>
			1: IndirectEventChargerConnectionStateConnected  </li>
			<li>IndirectEventBatteryLevelChange:<br>
			0: IndirectEventBatteryLevelFull<br>
			1: IndirectEventBatteryLevelHigh<br>
			2: IndirectEventBatteryLevelMedium<br>
			3 IndirectEventBatteryLevelLow<br>
			4: IndirectEventBatteryLevelEmpty<br>
			5: IndirectEventBatteryLevelUnknown           </li>
			<li>fIndirectEventUSBAudioChange:<br>
			0: IndirectEventUSBTelephonyAudioOff<br>
			1: IndirectEventUSBTelephonyAudioOn<br>
			2: IndirectEventUSBMusicAudioOff<br>
			3: IndirectEventUSBMusicAudioOn   </li></ul>
			The other indirect events do not take an EventParameter.
	 * @param mEventParameter the new event parameter to apply
	 */
	public IndirectEventSimulationCommand setEventParameter(int[] mEventParameter) {
		// Pass an empty array for events that take no parameter. A null array makes toByteArray
		// throw NullPointerException.
		this.mEventParameter = mEventParameter;
		return this;
	}

	/**
	 * The same values repeat across groups, for example several constants equal 0 or 1. A value
	 * only has meaning together with the chosen IndirectEvent, so never map a number back to a
	 * constant by its value alone.
	 */
	public enum EventParameter {
		IndirectEventHeadsetWearingStateDoff(0), IndirectEventHeadsetWearingStateDon(1), IndirectEventBatteryStatusMonitoringSetTalkTimeToMax(0),
		IndirectEventBatteryStatusMonitoringAnnounceTheCurrentTalkTime(1), IndirectEventBatteryStatusMonitoringSetTalkTimeInMinutes(2), IndirectEventChargerConnectionStateDisconnected(0),
		IndirectEventChargerConnectionStateConnected(1), IndirectEventBatteryLevelFull(0), IndirectEventBatteryLevelHigh(1), IndirectEventBatteryLevelMedium(2),
		IndirectEventBatteryLevelLow(3), IndirectEventBatteryLevelEmpty(4), IndirectEventBatteryLevelUnknown(5), IndirectEventUSBTelephonyAudioOff(0),
		IndirectEventUSBTelephonyAudioOn(1), IndirectEventUSBMusicAudioOff(2), IndirectEventUSBMusicAudioOn(3);
		
		int value;
		EventParameter(int value) {
			this.value = value;
		}
		
		public int getValue() {
			return value;
		}
	}
	
	/**
	 * @return the set event parameters
	 */
	public int[] getEventParameter() {
		return mEventParameter;
	}

	public HashSet<String> getIdentifier() {
		return null;
	}

	@Override
	public byte[] toByteArray() {
		int length = 2;
		// The payload is a 2-byte event, a 2-byte count and then one byte per parameter. Example:
		// wearing state Don is event 0 with {1}, which gives 00 00 00 01 01. Voice prompt
		// generation (4) with an empty array gives the 4 bytes 00 04 00 00.
		length += mEventParameter.length + 2;
		ByteBuffer buffer = ByteBuffer.allocate(length);
		// A null event throws NullPointerException here.
		buffer.putShort(mIndirectEvent.shortValue());
		buffer.putShort((short) mEventParameter.length);
		for(int b : mEventParameter) {
			// Only the low 8 bits of each parameter are sent, so values above 255 wrap.
			buffer.put((byte)b);
		}
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(),mRoute);
	}
}
