/*
 * Drives Device against the service: openConnection runs before each test and leaves the
 * connection open, then the tests subscribe, unsubscribe, query, calibrate and watch pairing.
 * mHeard is one queue shared by the connection listener and mInfoListener, so Info reports,
 * subscription changes given as {old, new} arrays and connection strings all arrive in one order,
 * and the tests cast each item by the kind they expect next. The asserted strings show that a
 * Device prints as its headset's address. Subscription changes are read only after the service has
 * answered, so old reports can still arrive before the change.
 */
package com.jalbebex.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import com.jalbebex.bladerunner.protocol.command.SubscribeToServicesCommand.Mode;
import com.jalbebex.bladerunner.protocol.command.SubscribeToServicesCommand.ServiceID;
import com.jalbebex.bladerunner.service.StandInTest;
import com.jalbebex.device.calibration.PedometerCalibration;
import com.jalbebex.device.info.Info;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DeviceTest extends StandInTest {

	private Device mDevice;
	/**
	 * Shared by both listeners below; nextInfo and nextChange cast the next item and throw
	 * ClassCastException if another kind came first.
	 */
	private final Inbox<Object> mHeard = new Inbox<Object>();

	/** Hears everything; a subscription change arrives as {old, new}. */
	private final InfoListener mInfoListener = new InfoListener() {
		@Override
		public void onSubscriptionChanged(Subscription oldSub, Subscription newSub) {
			mHeard.add(new Subscription[] {oldSub, newSub});
		}

		@Override
		public void onInfoReceived(Info info) {
			mHeard.add(info);
		}
	};

	@Before
	public void openConnection() throws Exception {
		mDevice = new Device(RuntimeEnvironment.getApplication(), mHeadset);
		// Registered before opening so the "open" callback cannot be missed; the wait for it makes
		// every test start connected.
		mDevice.registerConnectionListener(new ConnectionListener() {
			@Override
			public void onConnectionOpen(Device device) {
				mHeard.add("open " + device);
			}

			@Override
			public void onConnectionClosed(Device device) {
				mHeard.add("closed " + device);
			}
		});
		mDevice.openConnection();
		assertEquals("open 00:11:22:33:44:55", mHeard.next());
	}

	private Info nextInfo() throws InterruptedException {
		return (Info) mHeard.next();
	}

	private Subscription[] nextChange() throws InterruptedException {
		return (Subscription[]) mHeard.next();
	}

	@Test
	public void pairingListenerHearsCapableAndBondChanges() throws Exception {
		final Inbox<String> pairing = new Inbox<String>();
		final PairingListener listener = new PairingListener() {
			@Override
			public void onDevicePaired(Device device) {
				pairing.add("paired " + device);
			}

			@Override
			public void onDeviceUnpaired(Device device) {
				pairing.add("unpaired " + device);
			}
		};
		Device.registerPairingListener(RuntimeEnvironment.getApplication(), listener);
		// Registering reports the already bonded headset as paired at once.
		assertEquals("paired 00:11:22:33:44:55", pairing.next());
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
				.putExtra(BluetoothDevice.EXTRA_DEVICE, mHeadset)
				.putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE));
		// Robolectric queues the broadcast on the main looper; idling it runs the bond-state
		// receiver before the test waits.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("unpaired 00:11:22:33:44:55", pairing.next());
		Device.unregisterPairingListener(RuntimeEnvironment.getApplication(), listener);
	}

	@Test
	public void connectionClosesOnCloseAndOnLostLink() throws Exception {
		mService.loseLink(mHeadset);
		// A dropped link closes an open connection.
		assertEquals("closed 00:11:22:33:44:55", mHeard.next());
		mDevice.openConnection();
		assertEquals("open 00:11:22:33:44:55", mHeard.next());
		mDevice.closeConnection();
		assertEquals("closed 00:11:22:33:44:55", mHeard.next());
		mService.loseLink(mHeadset);
		// After closeConnection, a dropped link must not report a second close.
		mHeard.nothingMore();
	}

	@Test
	public void subscriptionDeliversInfoUntilUnsubscribed() throws Exception {
		final Subscription onChange = new Subscription(ServiceID.ServiceID_Pedometer, Mode.ModeOnCchange, 0);
		mDevice.subscribe(mInfoListener, onChange);
		// The first subscription of a service reports null as the old one.
		assertArrayEquals(new Subscription[] {null, onChange}, nextChange());
		// An on-change subscription sends one report right away.
		assertEquals(ServiceID.ServiceID_Pedometer, nextInfo().getServiceID());
		final Subscription periodic = new Subscription(ServiceID.ServiceID_Pedometer, Mode.ModePeriodic, 50);
		mDevice.subscribe(mInfoListener, periodic);
		Object heard;
		while ((heard = mHeard.next()) instanceof Info) {
			// data of the old subscription, still on until the headset took the new one
		}
		// heard now holds the first item that is not Info, which must be the change from on-change
		// to periodic.
		assertArrayEquals(new Subscription[] {onChange, periodic}, (Subscription[]) heard);
		mDevice.unsubscribe(mInfoListener, ServiceID.ServiceID_Pedometer);
		while ((heard = mHeard.next()) instanceof Info) {
			// the last periodic reports
		}
		final Subscription[] off = (Subscription[]) heard;
		assertEquals(periodic, off[0]);
		// Unsubscribing is reported as a change to a subscription in ModeOff; only the mode is
		// checked.
		assertEquals(Mode.ModeOff, off[1].getMode());
		// No report may follow the change to ModeOff.
		mHeard.nothingMore();
	}

	@Test
	public void unsubscribeAllTurnsOffEveryServiceOfTheListener() throws Exception {
		mDevice.subscribe(mInfoListener, new Subscription(ServiceID.ServiceID_Pedometer, Mode.ModePeriodic, 1000));
		mDevice.subscribe(mInfoListener, new Subscription(ServiceID.ServiceID_Taps, Mode.ModePeriodic, 1000));
		// Both changes are read directly, so the test relies on no periodic report coming before
		// them with this period.
		nextChange();
		nextChange();
		mDevice.unsubscribeAll(mInfoListener);
		// The order in which the two services are turned off is not checked, only that each change
		// ends in ModeOff.
		assertEquals(Mode.ModeOff, nextChange()[1].getMode());
		assertEquals(Mode.ModeOff, nextChange()[1].getMode());
		mHeard.nothingMore();
	}

	@Test
	public void refusedSubscriptionChangesNothing() throws Exception {
		final Subscription onChange = new Subscription(ServiceID.ServiceID_Pedometer, Mode.ModeOnCchange, 0);
		mDevice.subscribe(mInfoListener, onChange);
		nextChange();
		// A periodic subscription with period 0 is refused, so the on-change one stays in force.
		mDevice.subscribe(mInfoListener, new Subscription(ServiceID.ServiceID_Pedometer, Mode.ModePeriodic, 0));
		for (int report = 0; report < 5; report++) {
			// the old subscription goes on sending, and no change is heard
			assertTrue(mHeard.next() instanceof Info);
		}
	}

	@Test
	public void queryAnswersOnceAndIsCached() throws Exception {
		// Nothing is cached before the first query.
		assertNull(mDevice.getCachedInfo(ServiceID.ServiceID_Taps));
		mDevice.query(mInfoListener, ServiceID.ServiceID_Taps);
		final Info info = nextInfo();
		assertEquals(ServiceID.ServiceID_Taps, info.getServiceID());
		// A taps report carries two data values.
		assertEquals(2, info.getData().length);
		// The cached Info must equal the one the query delivered.
		assertEquals(info, mDevice.getCachedInfo(ServiceID.ServiceID_Taps));
		mHeard.nothingMore();
	}

	@Test
	public void pedometerCalibrationResetsTheSteps() throws Exception {
		// The wait gives the headset time for the step value at index 1 to reach at least 2.
		Thread.sleep(600);
		mDevice.query(mInfoListener, ServiceID.ServiceID_Pedometer);
		assertTrue(nextInfo().getData()[1] >= 2);
		mDevice.calibrate(new PedometerCalibration());
		mDevice.query(mInfoListener, ServiceID.ServiceID_Pedometer);
		// After PedometerCalibration the same value reads 0.
		assertEquals(0, nextInfo().getData()[1]);
	}
}
