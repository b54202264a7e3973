/*
 * Sample activity that wires the Device API to buttons and logs what the listeners hear. onCreate
 * starts the communicator, registers for pairing and binds each button to one call on the current
 * device. The first headset reported as paired becomes the device, and this activity starts
 * listening to its connection. onDestroy undoes the registrations and stops the communicator.
 */
package com.jalbebex.device;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.jalbebex.bladerunner.communicator.BladeRunnerCommunicator;
import com.jalbebex.bladerunner.protocol.command.SubscribeToServicesCommand.Mode;
import com.jalbebex.bladerunner.protocol.command.SubscribeToServicesCommand.ServiceID;
import com.jalbebex.device.calibration.PedometerCalibration;
import com.jalbebex.device.info.Info;

/**
 * The sample screen: finds the headset, opens the connection, and runs one job of the SDK per
 * button. What the listeners hear goes to the log.
 */
public class MainActivity extends Activity implements PairingListener, ConnectionListener, InfoListener {

    public static final String TAG = MainActivity.class.getSimpleName();

    /** The five changes of the subscription, one per button. */
    private static final Subscription[] CHANGES = {
        new Subscription(ServiceID.ServiceID_Pedometer, Mode.ModePeriodic, 1000),
        new Subscription(ServiceID.ServiceID_Pedometer, Mode.ModePeriodic, 250),
        new Subscription(ServiceID.ServiceID_Pedometer, Mode.ModeOnCchange, 0),
        new Subscription(ServiceID.ServiceID_Taps, Mode.ModePeriodic, 500),
        new Subscription(ServiceID.ServiceID_FreeFall, Mode.ModeOnCchange, 0),
    };

    private BladeRunnerCommunicator _communicator;
    /**
     * Written by the pairing callbacks and read by the click handlers; volatile makes a newly
     * paired device visible to the handlers.
     */
    private volatile Device _device;
    private TextView _connectedTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        _connectedTextView = findViewById(R.id.connectedTextView);
        _communicator = BladeRunnerCommunicator.getInstance(this);
        // The communicator is started before registerPairingListener asks it for the capable
        // headsets.
        _communicator.onCreate();
        Device.registerPairingListener(this, this);

        onClick(R.id.openConnectionButton, () -> _device.openConnection());
        onClick(R.id.subscribeButton, () -> _device.subscribe(this,
                new Subscription(ServiceID.ServiceID_Pedometer, Mode.ModeOnCchange, 0)));
        final int[] changeButtons = {R.id.changeSubscriptionButton1, R.id.changeSubscriptionButton2,
                R.id.changeSubscriptionButton3, R.id.changeSubscriptionButton4, R.id.changeSubscriptionButton5};
        // Button i runs the change CHANGES[i]; both arrays hold five entries, so the indexes line
        // up.
        for (int index = 0; index < changeButtons.length; index++) {
            // A final local gives each lambda its own subscription to capture.
            final Subscription change = CHANGES[index];
            onClick(changeButtons[index], () -> _device.subscribe(this, change));
        }
        onClick(R.id.unsubscribeButton, () -> _device.unsubscribe(this, ServiceID.ServiceID_Pedometer));
        onClick(R.id.unsubscribeAllButton, () -> _device.unsubscribeAll(this));
        onClick(R.id.queryButton, () -> _device.query(this, ServiceID.ServiceID_Pedometer));
        onClick(R.id.getCachedButton, () -> Log.i(TAG, "Cached: " + _device.getCachedInfo(ServiceID.ServiceID_Pedometer)));
        onClick(R.id.calibrateButton, () -> _device.calibrate(new PedometerCalibration()));
    }

    @Override
    protected void onDestroy() {
        // The pairing and connection listeners are removed before the communicator is destroyed.
        Device.unregisterPairingListener(this, this);
        if (_device != null) {
            _device.unregisterConnectionListener(this);
        }
        _communicator.onDestroy();
        super.onDestroy();
    }

    /**
     * Every button goes through this helper, so no job runs before a headset has been found.
     */
    private void onClick(int buttonId, final Runnable job) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_device == null) {
                    Log.i(TAG, "No headset yet");
                } else {
                    job.run();
                }
            }
        });
    }

    private void showConnection(final String state) {
        Log.i(TAG, state);
        // Connection callbacks may come on the communicator's threads, and the view may be changed
        // only on the UI thread.
        runOnUiThread(() -> _connectedTextView.setText(state));
    }

    @Override
    public void onDevicePaired(Device device) {
        Log.i(TAG, "Paired: " + device);
        // Only the first reported headset is kept; later ones are only logged.
        if (_device == null) {
            _device = device;
            _device.registerConnectionListener(this);
        }
    }

    @Override
    public void onDeviceUnpaired(Device device) {
        // Unpairing is only logged; _device still points to the headset.
        Log.i(TAG, "Unpaired: " + device);
    }

    @Override
    public void onConnectionOpen(Device device) {
        showConnection("Connected to " + device);
    }

    @Override
    public void onConnectionClosed(Device device) {
        showConnection("Not connected");
    }

    @Override
    public void onSubscriptionChanged(Subscription oldSub, Subscription newSub) {
        Log.i(TAG, "Subscription changed: " + oldSub + " -> " + newSub);
    }

    @Override
    public void onInfoReceived(Info info) {
        Log.i(TAG, "Info: " + info);
    }
}
