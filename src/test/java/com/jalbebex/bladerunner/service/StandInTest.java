/*
 * Before each test it bonds one headset, installs StandInBladeRunnerService and creates the
 * communicator; after each it destroys the communicator and nulls the static singleton fields so
 * the next test gets fresh objects.
 */
package com.jalbebex.bladerunner.service;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.bluetooth.BluetoothDevice;

import com.jalbebex.bladerunner.communicator.BladeRunnerCommunicator;
import com.jalbebex.bladerunner.model.device.BladeRunnerDeviceManager;
import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.IncomingMessage;
import com.jalbebex.bladerunner.protocol.MessageCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Runs a test against the stand-in service, with Bluetooth on and one bonded headset, and the
 * communicator created.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

	/** Collects whatever arrives, from any thread. */
	public static class Inbox<T> extends LinkedBlockingQueue<Object> {
		/**
		 * A null from poll means five seconds passed with nothing; fail then throws, so the cast
		 * only runs on a real item. It is unchecked, so a wrong type shows up as a
		 * ClassCastException where the caller uses it.
		 */
		public T next() throws InterruptedException {
			final Object item = poll(5, TimeUnit.SECONDS);
			if (item == null) {
				fail("nothing arrived");
			}
			@SuppressWarnings("unchecked")
			final T typed = (T) item;
			return typed;
		}

		/**
		 * Fails if anything arrives within half a second.
		 */
		public void nothingMore() throws InterruptedException {
			assertNull(poll(500, TimeUnit.MILLISECONDS));
		}

		/**
		 * Successes and failures go into the same queue, so next() gives whichever came and tests
		 * tell them apart by type.
		 */
		public MessageCallback callback() {
			return new MessageCallback() {
				@Override
				public void onSuccess(IncomingMessage message) {
					add(message);
				}

				@Override
				public void onFailure(BladerunnerException exception) {
					add(exception);
				}
			};
		}
	}

	protected StandInBladeRunnerService mService;
	protected BluetoothDevice mHeadset;
	protected BladeRunnerCommunicator mCommunicator;

	@Before
	public void installStandIn() {
		mHeadset = StandInBladeRunnerService.bondHeadset("00:11:22:33:44:55");
		// Installed before onCreate so the communicator can find a receiver for the COMMAND action
		// when it starts.
		mService = StandInBladeRunnerService.install(RuntimeEnvironment.getApplication());
		mCommunicator = BladeRunnerCommunicator.getInstance(RuntimeEnvironment.getApplication());
		mCommunicator.onCreate();
	}

	@After
	public void forgetSingletons() {
		mCommunicator.onDestroy();
		// Without this, the next getInstance would hand back the communicator destroyed above
		// instead of building a new one.
		ReflectionHelpers.setStaticField(BladeRunnerCommunicator.class, "instance", null);
		ReflectionHelpers.setStaticField(BladeRunnerDeviceManager.class, "sInstance", null);
	}
}
