/*
 * START EXAMPLE, not a test: it does the host's part only. It installs the stand-in service,
 * turns Bluetooth on with one bonded headset, starts the sample screen under Robolectric, presses
 * the buttons named in -Dbuttons (R.id names; "Button" at the end may be left out), and prints after each
 * press the connection state and the screen's new log lines. The normal test run leaves it out.
 */
package com.jalbebex.device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.jalbebex.bladerunner.service.StandInBladeRunnerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartExample {

    private static final long PRESS_MS = 1500;

    private int _logLinesShown;

    @Test
    public void run() throws Exception {
        quietRobolectric();
        StandInBladeRunnerService.bondHeadset("00:11:22:33:44:55");
        StandInBladeRunnerService.install(RuntimeEnvironment.getApplication());
        final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity activity = controller.get();
        final TextView connected = activity.findViewById(R.id.connectedTextView);
        settle();
        show("start", connected);
        for (String name : System.getProperty("buttons", "").trim().split("[\\s,]+")) {
            if (name.isEmpty()) {
                continue;
            }
            int id;
            try {
                id = R.id.class.getField(name).getInt(null);
            } catch (NoSuchFieldException shortName) {
                id = R.id.class.getField(name + "Button").getInt(null);
            }
            activity.findViewById(id).performClick();
            settle();
            show(name, connected);
        }
        controller.pause().stop().destroy();
    }

    /** Lets the communicator's threads answer, and runs what they posted to the screen. */
    private void settle() throws InterruptedException {
        for (long waited = 0; waited < PRESS_MS; waited += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(String press, TextView connected) {
        System.out.println("== " + press + " | connectedTextView: " + connected.getText());
        final List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(MainActivity.TAG);
        for (; _logLinesShown < logs.size(); _logLinesShown++) {
            System.out.println("   log: " + logs.get(_logLinesShown).msg);
        }
    }

    /** Robolectric 4.18.1 prints every broadcast's receivers to stderr: that is left out. */
    private static void quietRobolectric() {
        final PrintStream err = System.err;
        System.setErr(new PrintStream(new OutputStream() {
            private final StringBuilder _line = new StringBuilder();

            @Override
            public void write(int b) {
                _line.append((char) b);
                if (b == '\n') {
                    if (!_line.toString().startsWith("Intent = ")) {
                        err.print(_line);
                    }
                    _line.setLength(0);
                }
            }
        }, true));
    }
}
