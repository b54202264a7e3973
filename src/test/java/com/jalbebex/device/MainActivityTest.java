/*
 * Builds MainActivity with Robolectric against StandInBladeRunnerService and drives it through its
 * buttons, waiting for the connection text and the activity's log lines. It does not extend
 * StandInTest, so the test bonds the headset and installs the service itself, and forgetSingletons
 * only nulls the two static singleton fields after the test. Work posted to the main thread runs
 * only when waitFor idles the main looper.
 */
package com.jalbebex.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.jalbebex.bladerunner.communicator.BladeRunnerCommunicator;
import com.jalbebex.bladerunner.model.device.BladeRunnerDeviceManager;
import com.jalbebex.bladerunner.service.StandInBladeRunnerService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@After
	public void forgetSingletons() {
		ReflectionHelpers.setStaticField(BladeRunnerCommunicator.class, "instance", null);
		ReflectionHelpers.setStaticField(BladeRunnerDeviceManager.class, "sInstance", null);
	}

	/** Runs what the communicator's threads posted to the screen until the condition holds. */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Checks up to 100 times, sleeping 50 ms and then idling the main looper so posted UI
		// updates run; that is about five seconds before the final assert fails.
		for (int tries = 0; tries < 100 && !condition.getAsBoolean(); tries++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	/**
	 * Matches the start of each message, unlike the exact match in CommunicatorTest, because some
	 * messages go on with data such as the Info values.
	 */
	private static boolean logged(String start) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(MainActivity.TAG)) {
			if (item.msg.startsWith(start)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void openConnectionShowsItAndQueryComesBack() throws Exception {
		StandInBladeRunnerService.bondHeadset("00:11:22:33:44:55");
		StandInBladeRunnerService.install(RuntimeEnvironment.getApplication());
		// The headset is bonded and the service installed above, before setup creates the
		// activity.
		final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		final MainActivity activity = controller.get();
		final TextView connected = activity.findViewById(R.id.connectedTextView);
		assertEquals("Not connected", connected.getText().toString());
		// Opens the connection only once the activity has logged the paired headset.
		waitFor(() -> logged("Paired: 00:11:22:33:44:55"));
		activity.findViewById(R.id.openConnectionButton).performClick();
		waitFor(() -> connected.getText().toString().equals("Connected to 00:11:22:33:44:55"));
		activity.findViewById(R.id.queryButton).performClick();
		waitFor(() -> logged("Info: ServiceID_Pedometer ["));
		// Takes the activity through pause, stop and destroy before the singletons are cleared.
		controller.pause().stop().destroy();
	}
}
