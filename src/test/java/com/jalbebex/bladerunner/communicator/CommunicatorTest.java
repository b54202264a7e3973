/*
 * Runs BladeRunnerCommunicator against StandInBladeRunnerService, which the base class StandInTest
 * installs and which answers the communicator's broadcasts on its own handler thread. Each test
 * sends commands, setting requests or control calls and then blocks on an Inbox until a callback,
 * event or failure is added from whichever thread delivers it. Inbox.next waits up to five seconds
 * and nothingMore expects half a second of silence, so the asserts also check the order in which
 * things arrive. Some tests switch the Robolectric Bluetooth adapter off or mark Bluetooth
 * unsupported to reach failure paths, and logged() checks messages the communicator wrote under
 * its TAG.
 */
package com.jalbebex.bladerunner.communicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.jalbebex.bladerunner.model.device.BladeRunnerDevice;
import com.jalbebex.bladerunner.model.device.BladeRunnerDeviceManager;
import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.EventListener;
import com.jalbebex.bladerunner.protocol.command.CommandSuccessResult;
import com.jalbebex.bladerunner.protocol.command.ConfigureA2DPCommand;
import com.jalbebex.bladerunner.protocol.command.SendDeviceAttachedEventCommand;
import com.jalbebex.bladerunner.protocol.command.SendDeviceDetachedEventCommand;
import com.jalbebex.bladerunner.protocol.command.StartGeneratingEventsCommand;
import com.jalbebex.bladerunner.protocol.command.ThrowCommandExceptionCommand;
import com.jalbebex.bladerunner.protocol.control.BladeRunnerServiceInfoResponse;
import com.jalbebex.bladerunner.protocol.control.BluetoothNotEnabledException;
import com.jalbebex.bladerunner.protocol.event.ConfigureA2DPEvent;
import com.jalbebex.bladerunner.protocol.event.PeriodicTestEventEvent;
import com.jalbebex.bladerunner.protocol.exception.NoGenesGUIDException;
import com.jalbebex.bladerunner.protocol.exception.SimulatedExceptionException;
import com.jalbebex.bladerunner.protocol.setting.A2DPIsEnabledRequest;
import com.jalbebex.bladerunner.protocol.setting.A2DPIsEnabledResponse;
import com.jalbebex.bladerunner.protocol.setting.GenesGUIDRequest;
import com.jalbebex.bladerunner.service.StandInBladeRunnerService;
import com.jalbebex.bladerunner.service.StandInTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class CommunicatorTest extends StandInTest {

	/**
	 * The tests read negotiation state and attached ports from this object, so it has to be the
	 * instance the device manager singleton keeps for the headset, the one the communicator
	 * updates.
	 */
	private BladeRunnerDevice mDevice;

	@Before
	public void setUp() {
		// JUnit runs the superclass's @Before first, so mHeadset is already bonded and the
		// communicator created when this runs.
		mDevice = BladeRunnerDeviceManager.getInstance().getBladeRunnerDevice(mHeadset);
	}

	@Test
	public void settingRequestAnswersWithWhatTheCommandSet() throws Exception {
		final Inbox<Object> inbox = new Inbox<Object>();
		// The two-argument execute below names no device, so the target has to be set first.
		mCommunicator.setTargetBluetoothDevice(mDevice);
		mCommunicator.execute(new ConfigureA2DPCommand().setEnable(true), inbox.callback());
		// Waiting for the command's success before sending the request keeps the read from
		// overtaking the write.
		assertTrue(inbox.next() instanceof CommandSuccessResult);
		mCommunicator.execute(new A2DPIsEnabledRequest(), mDevice, inbox.callback());
		// The cast throws ClassCastException if a failure arrived instead of the response, which
		// fails the test just as a false value would.
		assertTrue(((A2DPIsEnabledResponse) inbox.next()).getEnable());
	}

	@Test
	public void refusalsReachOnFailureTyped() throws Exception {
		final Inbox<Object> inbox = new Inbox<Object>();
		// The Inbox callback adds the exception object itself, so instanceof checks which failure
		// type reached onFailure.
		mCommunicator.execute(new GenesGUIDRequest(), mDevice, inbox.callback());
		assertTrue(inbox.next() instanceof NoGenesGUIDException);
		mCommunicator.execute(new ThrowCommandExceptionCommand(), mDevice, inbox.callback());
		assertEquals(0x0100, ((SimulatedExceptionException) inbox.next()).getInitiatorId());
		// The same A2DPIsEnabledRequest that succeeds in the first test must now fail with
		// BluetoothNotEnabledException instead.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
		mCommunicator.execute(new A2DPIsEnabledRequest(), mDevice, inbox.callback());
		assertTrue(inbox.next() instanceof BluetoothNotEnabledException);
	}

	@Test
	public void eventsReachListenersUntilUnregistered() throws Exception {
		final Inbox<Event> events = new Inbox<Event>();
		// The method reference is evaluated once and kept, so the very same object can be passed
		// to unregisterEventListener later; writing events::add again there could give a different
		// object.
		final EventListener listener = events::add;
		// one that leaves from its own callback neither hangs the others nor hears more
		mCommunicator.registerEventListener(new EventListener() {
			@Override
			public void onEventReceived(Event event) {
				mCommunicator.unregisterEventListener(this);
				events.add(event);
			}
		});
		mCommunicator.registerEventListener(listener);
		// A null callback means the command's result is not waited for; only the event is checked.
		mCommunicator.execute(new ConfigureA2DPCommand().setEnable(true), mDevice, null);
		// One ConfigureA2DPEvent is expected to reach both listeners, so two reads follow; which
		// listener's copy comes first is not checked.
		assertTrue(((ConfigureA2DPEvent) events.next()).getEnable());
		assertTrue(((ConfigureA2DPEvent) events.next()).getEnable());
		mCommunicator.unregisterEventListener(listener);
		// Both listeners are gone now, so this event must reach no one; if the self-removing
		// listener had still been registered, it would add an event and nothingMore would fail.
		mCommunicator.execute(new ConfigureA2DPCommand().setEnable(false), mDevice, null);
		events.nothingMore();
	}

	@Test
	public void initializeNegotiatesAndFollowsRemoteDevicesAndTheLink() throws Exception {
		final Inbox<String> calls = new Inbox<String>();
		// A one-element array lets the anonymous callback store the discovered device, since
		// captured locals must be effectively final.
		final BladeRunnerDevice[] remote = new BladeRunnerDevice[1];
		// Each callback adds one string, so the asserts check both which callbacks ran and their
		// order.
		final BladeRunnerCommunicator.InitializationCallback callback = new BladeRunnerCommunicator.InitializationCallback() {
			@Override
			public void onRemoteDeviceDiscovered(BladeRunnerDevice remoteDevice) {
				remote[0] = remoteDevice;
				calls.add("discovered " + remoteDevice.getRouteToDevice());
			}

			@Override
			public void onRemoteDeviceDisconnected(BladeRunnerDevice remoteDevice) {
				calls.add("disconnected " + remoteDevice.getRouteToDevice());
			}

			@Override
			public void onInitializationComplete(BladeRunnerDevice headset) {
				calls.add("initialized " + headset.isNegotiationComplete());
			}

			@Override
			public void onDeviceDisconnected(BladeRunnerDevice headset) {
				calls.add("link lost");
			}
		};
		// initialized twice, the device is still followed once
		mCommunicator.initialize(mDevice, callback);
		mCommunicator.initialize(mDevice, callback);
		// Each initialize call reports completion once, and with negotiation already complete,
		// hence two identical lines.
		assertEquals("initialized true", calls.next());
		assertEquals("initialized true", calls.next());
		mCommunicator.execute(new SendDeviceAttachedEventCommand().setMilliseconds(0), mDevice, null);
		// Only one "discovered" line may come; had the device been followed twice, the next read
		// would give a second "discovered" instead of "disconnected".
		assertEquals("discovered 100000", calls.next());
		// The device handed to the callback must be the same object the headset's model keeps at
		// port 1.
		assertEquals(remote[0], mDevice.getDeviceAtPort(1));
		mCommunicator.execute(new SendDeviceDetachedEventCommand().setMilliseconds(0), mDevice, null);
		assertEquals("disconnected 100000", calls.next());
		// processEvent holds the communicator until the manager has followed the event
		synchronized (mCommunicator) {
			assertNull(mDevice.getDeviceAtPort(1));
		}
		// once closed, remote devices are no longer reported
		final Inbox<Event> events = new Inbox<Event>();
		// This listener only proves the attach event reached the client after close.
		mCommunicator.registerEventListener(events::add);
		mCommunicator.close(mDevice);
		mCommunicator.execute(new SendDeviceAttachedEventCommand().setMilliseconds(0), mDevice, null);
		// Once the event is seen, the next callback line must be "link lost", so no "discovered"
		// was reported for the attach sent after close.
		events.next();
		// After close the callback still receives onDeviceDisconnected when the link drops.
		mService.loseLink(mHeadset);
		assertEquals("link lost", calls.next());
	}

	@Test
	public void capableDevicesAreTheBondedHeadsets() throws Exception {
		final Inbox<Object> inbox = new Inbox<Object>();
		final BladeRunnerCommunicator.CapableDevicesCallback callback = new BladeRunnerCommunicator.CapableDevicesCallback() {
			@Override
			public void onCapableDevicesReceived(Set<BluetoothDevice> bluetoothDevices) {
				inbox.add(bluetoothDevices);
			}

			@Override
			public void failure() {
				inbox.add("failure");
			}
		};
		mCommunicator.getBladerunnerCapableDevices(callback);
		// bondHeadset made exactly one bonded device, so the set holds only the headset.
		assertEquals(Collections.singleton(mHeadset), inbox.next());
		assertEquals(Collections.singleton(mHeadset), mCommunicator.getBladerunnerCapableDevicesBlocking());
		// Bluetooth off: the blocking call hears the failure and comes back
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
		// Running the blocking call on its own thread lets a hang fail the assert after five
		// seconds instead of stopping the test run.
		final Thread blocking = new Thread(mCommunicator::getBladerunnerCapableDevicesBlocking);
		blocking.start();
		blocking.join(5000);
		// join returns when the thread ends or the five seconds are up; isAlive false means the
		// blocking call returned.
		assertFalse(blocking.isAlive());
		// no Bluetooth adapter at all
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		mCommunicator.getBladerunnerCapableDevices(callback);
		// With no adapter, the asynchronous call ends in failure() rather than a device set.
		assertEquals("failure", inbox.next());
	}

	@Test
	public void installedVersionIsTheServicesVersion() throws Exception {
		final Inbox<BladeRunnerServiceInfoResponse> inbox = new Inbox<BladeRunnerServiceInfoResponse>();
		mCommunicator.getInstalledBladeRunnerVersion(new BladeRunnerCommunicator.BladeRunnerInformationCallback() {
			@Override
			public void onInformationReceived(BladeRunnerServiceInfoResponse info) {
				inbox.add(info);
			}
		});
		// VERSION is the value the service puts in its info response.
		assertEquals(StandInBladeRunnerService.VERSION, inbox.next().getBladeRunnerVersion());
		// The communicator's minimum required version is expected to equal that same value.
		assertEquals(StandInBladeRunnerService.VERSION, mCommunicator.getMinimumBladeRunnerServiceVersion());
		// onCreate found the service that answers the COMMAND action
		assertTrue(logged("Blade runner packages: " + StandInBladeRunnerService.PACKAGE_NAME));
		// a device without a Bluetooth adapter resumes too
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		// No assertion follows: onResume and onPause only have to return without throwing when
		// Bluetooth is unsupported.
		mCommunicator.onResume();
		mCommunicator.onPause();
	}

	@Test
	public void streamingDeliversEventsUntilStopped() throws Exception {
		// Events are added from the delivering thread while the test thread reads the size, so a
		// thread-safe list is used.
		final List<int[]> received = new CopyOnWriteArrayList<int[]>();
		final Inbox<Object> done = new Inbox<Object>();
		final BladeRunnerCommunicator.FastEventListener listener = new BladeRunnerCommunicator.FastEventListener() {
			@Override
			public void onEventReceived(Event event) {
				received.add(((PeriodicTestEventEvent) event).getData());
				if (received.size() == 3) {
					// stopListening belongs to FastEventListener; after the third event, nothing
					// more may be added.
					stopListening();
					done.add(event);
				}
			}
		};
		// Fifty events are asked for, far more than the three kept, so the final count shows that
		// stopListening cut the stream off.
		mCommunicator.executeWithStreaming(new StartGeneratingEventsCommand().setCount(50).setDelay(20).setDataLength(4),
				mDevice, null, listener);
		done.next();
		// The pause leaves time for further events to arrive if the listener had still been
		// attached.
		Thread.sleep(300);
		assertEquals(3, received.size());
		assertEquals(4, received.get(2).length);
		// The third event's data is expected to start with 2, which also checks that the events
		// came in order.
		assertEquals(2, received.get(2)[0]);
		try {
			// fail throws AssertionError, which is an Error and not a RuntimeException, so the
			// catch below cannot swallow it.
			mCommunicator.executeWithStreaming(new ConfigureA2DPCommand(), mDevice, null, listener);
			fail("a command that doesn't stream was taken");
		} catch (RuntimeException expected) {
			// refused, as the code says
		}
	}

	@Test
	public void pausedCommunicatorHearsNothing() throws Exception {
		final Inbox<Object> inbox = new Inbox<Object>();
		mCommunicator.onPause();
		// While paused, the request's answer must not reach the callback within half a second.
		mCommunicator.execute(new A2DPIsEnabledRequest(), mDevice, inbox.callback());
		inbox.nothingMore();
		// Resumes so the communicator ends the test in its normal state.
		mCommunicator.onResume();
	}

	@Test
	public void connectImmediatelyAndButtonRegistrationReachTheService() throws Exception {
		mCommunicator.connectToDeviceImmediately(mDevice);
		mCommunicator.setTargetBluetoothDevice(mDevice);
		mCommunicator.registerForCustomButtonEvent();
		final String registered = "Registration for custom button event: success";
		// Polls every 50 ms, at most 100 times, about five seconds, because negotiation and
		// registration both complete asynchronously.
		for (int tries = 0; tries < 100 && !(mDevice.isNegotiationComplete() && logged(registered)); tries++) {
			Thread.sleep(50);
		}
		assertTrue(mDevice.isNegotiationComplete());
		assertTrue(logged(registered));
		mCommunicator.close(mDevice);
	}

	/**
	 * Compares whole messages against every entry ShadowLog recorded under the communicator's TAG;
	 * false if none matches.
	 */
	private static boolean logged(String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(BladeRunnerCommunicator.TAG)) {
			if (item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}
}
