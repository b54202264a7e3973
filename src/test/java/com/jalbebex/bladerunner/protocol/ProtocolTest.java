/*
 * Checks the byte form of protocol messages in both directions without any service: outgoing
 * commands and setting requests are compared with toByteArray(), and incoming setting responses,
 * events, exceptions and command results are built from hand-written arrays by the enums'
 * resolvers. In these arrays a message starts with a type byte, then two length bytes, three route
 * bytes and a two-byte id, followed by the payload. Unknown ids and payloads too short for their
 * message must resolve to null rather than throw, and every table entry must be able to build its
 * classes.
 */
package com.jalbebex.bladerunner.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalbebex.bladerunner.protocol.command.CommandEnum;
import com.jalbebex.bladerunner.protocol.command.CommandSuccessResult;
import com.jalbebex.bladerunner.protocol.command.ConfigureA2DPCommand;
import com.jalbebex.bladerunner.protocol.command.RawDataEventEnableDisableCommand;
import com.jalbebex.bladerunner.protocol.event.EventEnum;
import com.jalbebex.bladerunner.protocol.event.SubscribedServiceDataEvent;
import com.jalbebex.bladerunner.protocol.exception.ExceptionEnum;
import com.jalbebex.bladerunner.protocol.exception.NumberOutOfRangeException;
import com.jalbebex.bladerunner.protocol.setting.BatteryInfoResponse;
import com.jalbebex.bladerunner.protocol.setting.SettingEnum;
import com.jalbebex.bladerunner.protocol.setting.TxPowerReportingRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

	/**
	 * Narrows each int to a byte so the arrays can be written as 0xFF and similar without casts;
	 * (byte) 0xFF is -1.
	 */
	private static byte[] bytes(int... values) {
		byte[] result = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = (byte) values[i];
		}
		return result;
	}

	@Test
	public void commandIsFramedWithTypeLengthRouteAndId() {
		ConfigureA2DPCommand command = new ConfigureA2DPCommand().setEnable(true);
		command.setRoute(new Route(2, 1));
		// Length 3 is the two id bytes plus the one-byte enable flag; Route(2, 1) shows up as 0x21
		// 0x00 0x00.
		assertArrayEquals(bytes(0x05, 0x00, 0x03, 0x21, 0x00, 0x00, 0x0A, 0x0C, 0x01), command.toByteArray());
		RawDataEventEnableDisableCommand rawData = new RawDataEventEnableDisableCommand().setRawDataEventEnable(true);
		rawData.setRoute(new Route());
		// An empty Route is written as three zero bytes.
		assertArrayEquals(bytes(0x05, 0x00, 0x03, 0x00, 0x00, 0x00, 0x10, 0x0E, 0x01), rawData.toByteArray());
	}

	@Test
	public void settingRequestCarriesItsSelector() {
		TxPowerReportingRequest request = new TxPowerReportingRequest().setConnectionIdIn(3);
		// setConnectionIdIn(3) becomes the single payload byte 0x03 after the setting's id.
		assertArrayEquals(bytes(0x01, 0x00, 0x03, 0x00, 0x00, 0x00, 0x08, 0x10, 0x03), request.toByteArray());
	}

	@Test
	public void settingResponseDecodesItsPayload() {
		BatteryInfoResponse response = (BatteryInfoResponse) SettingEnum.resolveSettingsResponse(
				bytes(0x02, 0x00, 0x08, 0x00, 0x00, 0x00, 0x0A, 0x1A, 0x03, 0x05, 0x01, 0x01, 0x2C, 0x00));
		// The six payload bytes give level 3, five levels, charging 0x01, talk time from 0x01 0x2C
		// read big-endian (256 + 44 = 300) and 0x00 for the high-estimate flag.
		assertEquals(Integer.valueOf(3), response.getLevel());
		assertEquals(Integer.valueOf(5), response.getNumLevels());
		assertTrue(response.getCharging());
		assertEquals(Integer.valueOf(300), response.getMinutesOfTalkTime());
		assertEquals(Boolean.FALSE, response.getTalkTimeIsHighEstimate());
	}

	@Test
	public void eventDecodesItsPayload() {
		SubscribedServiceDataEvent event = (SubscribedServiceDataEvent) EventEnum.resolveEvent(
				bytes(0x08, 0x00, 0x09, 0x00, 0x00, 0x00, 0xFF, 0x1A, 0x00, 0x14, 0x00, 0x00, 0x00, 0x02, 0x80, 0x07));
		// The id bytes 0xFF 0x1A select SubscribedServiceDataEvent; 0x00 0x14 gives the service id
		// and the next two zeros the characteristic.
		assertEquals(Integer.valueOf(0x14), event.getServiceID());
		assertEquals(Integer.valueOf(0), event.getCharacteristic());
		// 0x80 must come back as 128, not -128, so the data bytes are read unsigned.
		assertArrayEquals(new int[] {0x80, 0x07}, event.getServiceData());
	}

	@Test
	public void exceptionDecodesInitiatorAndPayload() {
		NumberOutOfRangeException exception = (NumberOutOfRangeException) ExceptionEnum.resolveException(
				bytes(0x03, 0x00, 0x0C, 0x00, 0x00, 0x00, 0x0A, 0x22, 0x08, 0x06, 0, 0, 0, 0, 0, 0, 0x01, 0x2C));
		// The initiator is the two bytes after the route, 0x0A 0x22; the last eight bytes give the
		// long value 0x012C, that is 300.
		assertEquals(0x0A22, exception.getInitiatorId());
		assertEquals(Long.valueOf(300), exception.getValue());
		// an initiator whose bytes have the high bit set
		assertEquals(0xFF8A, ExceptionEnum.resolveException(bytes(0x03, 0x00, 0x04, 0x00, 0x00, 0x00, 0xFF, 0x8A, 0x00, 0x10)).getInitiatorId());
	}

	@Test
	public void commandResultCarriesTheCommandId() {
		CommandResult result = CommandEnum.resolve(bytes(0x06, 0x00, 0x02, 0x00, 0x00, 0x00, 0xFF, 0x0A));
		// The id bytes 0xFF 0x0A must map to SUBSCRIBE_TO_SERVICES.
		assertEquals(CommandEnum.SUBSCRIBE_TO_SERVICES.id, result.getBladerunnerMessageId());
		assertTrue(CommandEnum.CALL_ANSWER.getResultInstance() instanceof CommandSuccessResult);
	}

	@Test
	public void unknownIdsAndShortPayloadsResolveToNull() {
		// Id 0x7E7E is in none of the tables, so each resolver gives null for it.
		byte[] unknown = bytes(0x08, 0x00, 0x02, 0x00, 0x00, 0x00, 0x7E, 0x7E, 0x00, 0x00);
		assertNull(EventEnum.resolveEvent(unknown));
		assertNull(SettingEnum.resolveSettingsResponse(unknown));
		assertNull(ExceptionEnum.resolveException(unknown));
		assertNull(CommandEnum.getCommandEnumById(0x7E7E));
		// BATTERY_INFO needs six payload bytes; the constructor's failure gives null
		assertNull(SettingEnum.resolveSettingsResponse(bytes(0x02, 0x00, 0x03, 0x00, 0x00, 0x00, 0x0A, 0x1A, 0x03)));
		// A SubscribedServiceDataEvent with a single payload byte also gives null.
		assertNull(EventEnum.resolveEvent(bytes(0x08, 0x00, 0x03, 0x00, 0x00, 0x00, 0xFF, 0x1A, 0x00)));
	}

	@Test
	public void everyTableEntryBuildsItsClasses() {
		for (CommandEnum command : CommandEnum.values()) {
			// The constant's name is the assert message, so a failure shows which entry could not
			// be built.
			assertNotNull(command.name(), command.getInstance());
			assertNotNull(command.name(), command.getResultInstance());
		}
		for (SettingEnum setting : SettingEnum.values()) {
			assertNotNull(setting.name(), setting.getRequestInstance());
			assertNotNull(setting.name(), setting.getResponseInstance());
		}
	}
}
