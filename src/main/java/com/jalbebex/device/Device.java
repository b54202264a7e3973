/*
 * Lets an app pair with, connect to, subscribe to, query and calibrate one headset. Each operation
 * is sent through the shared BladeRunnerCommunicator for the BladeRunnerDevice registered under
 * this Bluetooth device. Subscription and listener maps change only when the headset accepts a
 * command. Service data from subscriptions, which arrive as events, and from one-off queries both
 * pass through received, which caches the data and dispatches it. openConnection must come first
 * so the event listener is registered, and closeConnection, or a link loss, unregisters it.
 */
package com.jalbebex.device;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.jalbebex.bladerunner.communicator.BladeRunnerCommunicator;
import com.jalbebex.bladerunner.model.device.BladeRunnerDevice;
import com.jalbebex.bladerunner.model.device.BladeRunnerDeviceManager;
import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.EventListener;
import com.jalbebex.bladerunner.protocol.IncomingMessage;
import com.jalbebex.bladerunner.protocol.MessageCallback;
import com.jalbebex.bladerunner.protocol.command.CalibrateServicesCommand;
import com.jalbebex.bladerunner.protocol.command.SubscribeToServicesCommand;
import com.jalbebex.bladerunner.protocol.command.SubscribeToServicesCommand.Mode;
import com.jalbebex.bladerunner.protocol.command.SubscribeToServicesCommand.ServiceID;
import com.jalbebex.bladerunner.protocol.event.SubscribedServiceDataEvent;
import com.jalbebex.bladerunner.protocol.setting.QueryServicesDataRequest;
import com.jalbebex.bladerunner.protocol.setting.QueryServicesDataResponse;
import com.jalbebex.device.calibration.Calibration;
import com.jalbebex.device.calibration.PedometerCalibration;
import com.jalbebex.device.info.Info;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A headset, reached through the BladeRunner service. Its connection, subscriptions, queries and
 * calibrations all go through BladeRunnerCommunicator; listeners hear the answers on the
 * communicator's threads.
 */
public class Device {

    public static final String TAG = Device.class.getSimpleName();

    /** The services' data sit in their first characteristic. */
    private static final int SERVICE_DATA_CHARACTERISTIC = 0;

    /**
     * Static and keyed by the pairing listener, so unregisterPairingListener can find the receiver
     * that was made for it.
     */
    private static final Map<PairingListener, BroadcastReceiver> _bondReceivers = new ConcurrentHashMap<PairingListener, BroadcastReceiver>();

    private final Context _context;
    private final BluetoothDevice _bluetoothDevice;
    /**
     * Copy-on-write sets let the communicator's threads iterate the listeners while the app adds
     * or removes them.
     */
    private final Set<ConnectionListener> _connectionListeners = new CopyOnWriteArraySet<ConnectionListener>();
    /**
     * Maps each service to its accepted subscription; the entry is replaced on every accepted
     * change and removed when the service is turned off.
     */
    private final Map<ServiceID, Subscription> _subscriptions = new ConcurrentHashMap<ServiceID, Subscription>();
    /**
     * Holds the listeners that receive pushed data for each service; a service's whole set is
     * dropped when it is turned off.
     */
    private final Map<ServiceID, Set<InfoListener>> _infoListeners = new ConcurrentHashMap<ServiceID, Set<InfoListener>>();
    /**
     * Stores the last info per service, from either a subscription or a query.
     */
    private final Map<ServiceID, Info> _cachedInfo = new ConcurrentHashMap<ServiceID, Info>();
    /**
     * Identifies the current connection. Callbacks compare themselves with it, so a callback from
     * a replaced or closed connection does nothing.
     */
    private volatile BladeRunnerCommunicator.InitializationCallback _initializationCallback;

    private final EventListener _eventListener = new EventListener() {
        @Override
        public void onEventReceived(Event event) {
            // The communicator is shared, so events for other headsets arrive too and are filtered
            // out by their target device.
            if (event instanceof SubscribedServiceDataEvent && _bluetoothDevice.equals(event.getTargetDevice())) {
                final SubscribedServiceDataEvent data = (SubscribedServiceDataEvent) event;
                // Passing a null query listener sends the data to the service's subscribed
                // listeners.
                received(data.getServiceID(), data.getServiceData(), null);
            }
        }
    };

    public Device(Context context, BluetoothDevice bluetoothDevice) {
        // The application context is kept so the Device does not hold a shorter-lived context,
        // such as an activity, alive.
        _context = context.getApplicationContext();
        _bluetoothDevice = bluetoothDevice;
    }

    /**
     * The listener hears onDevicePaired for each headset that the service reports as capable, then
     * onDevicePaired or onDeviceUnpaired whenever Android bonds a headset or removes its bond.
     */
    public static void registerPairingListener(final Context context, final PairingListener listener) {
        final Context application = context.getApplicationContext();
        final BroadcastReceiver bondReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                final BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // The default is ERROR, so an intent without the extra matches neither branch;
                // BOND_BONDING is ignored in the same way.
                final int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                if (state == BluetoothDevice.BOND_BONDED) {
                    // A new Device is made for each broadcast; equals compares Bluetooth devices,
                    // so it matches earlier instances for the same headset.
                    listener.onDevicePaired(new Device(application, bluetoothDevice));
                } else if (state == BluetoothDevice.BOND_NONE) {
                    listener.onDeviceUnpaired(new Device(application, bluetoothDevice));
                }
            }
        };
        // The receiver is stored before it is registered, so an unregister call made after this
        // method returns finds it.
        _bondReceivers.put(listener, bondReceiver);
        application.registerReceiver(bondReceiver, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
        // This asynchronous lookup reports the capable headsets the service already knows, whether
        // or not a bond broadcast ever comes.
        BladeRunnerCommunicator.getInstance(application).getBladerunnerCapableDevices(new BladeRunnerCommunicator.CapableDevicesCallback() {
            @Override
            public void onCapableDevicesReceived(Set<BluetoothDevice> bluetoothDevices) {
                for (BluetoothDevice bluetoothDevice : bluetoothDevices) {
                    listener.onDevicePaired(new Device(application, bluetoothDevice));
                }
            }

            @Override
            public void failure() {
                Log.e(TAG, "Could not list the capable headsets");
            }
        });
    }

    public static void unregisterPairingListener(Context context, PairingListener listener) {
        // remove returns null if the listener was never registered or is already removed, and then
        // nothing is unregistered.
        final BroadcastReceiver bondReceiver = _bondReceivers.remove(listener);
        if (bondReceiver != null) {
            context.getApplicationContext().unregisterReceiver(bondReceiver);
        }
    }

    public void registerConnectionListener(ConnectionListener listener) {
        _connectionListeners.add(listener);
    }

    public void unregisterConnectionListener(ConnectionListener listener) {
        _connectionListeners.remove(listener);
    }

    /**
     * Initializes the headset through the communicator; the connection listeners hear
     * onConnectionOpen once it is done, and onConnectionClosed if the link is lost.
     */
    public void openConnection() {
        // Only the last two callbacks act; discovery and remote disconnect events are ignored.
        final BladeRunnerCommunicator.InitializationCallback callback = new BladeRunnerCommunicator.InitializationCallback() {
            @Override
            public void onRemoteDeviceDiscovered(BladeRunnerDevice remoteDevice) {
            }

            @Override
            public void onRemoteDeviceDisconnected(BladeRunnerDevice remoteDevice) {
            }

            @Override
            public void onInitializationComplete(BladeRunnerDevice headset) {
                if (_initializationCallback == this) {
                    for (ConnectionListener listener : _connectionListeners) {
                        listener.onConnectionOpen(Device.this);
                    }
                }
            }

            @Override
            public void onDeviceDisconnected(BladeRunnerDevice headset) {
                if (_initializationCallback == this) {
                    closed();
                }
            }
        };
        // The field is set before initialize, so the identity check passes even if the
        // communicator calls back before initialize returns.
        _initializationCallback = callback;
        // Registering before initialization means data pushed right after setup is not missed.
        communicator().registerEventListener(_eventListener);
        communicator().initialize(bladeRunnerDevice(), callback);
    }

    public void closeConnection() {
        // closed runs right after close, so the connection listeners hear onConnectionClosed even
        // if the communicator reports no disconnect.
        communicator().close(bladeRunnerDevice());
        closed();
    }

    /**
     * Clearing the callback first makes any later callback from this connection fail its identity
     * check. Resetting the negotiation flag and removing the event listener stop further data for
     * this Device.
     */
    private void closed() {
        _initializationCallback = null;
        bladeRunnerDevice().setNegotiationComplete(false);
        communicator().unregisterEventListener(_eventListener);
        for (ConnectionListener listener : _connectionListeners) {
            listener.onConnectionClosed(this);
        }
    }

    /**
     * Subscribes the listener to the subscription's service, or changes that service's
     * subscription. Once the headset accepts it, the service's listeners hear
     * onSubscriptionChanged; if it refuses, nothing changes.
     */
    public void subscribe(final InfoListener listener, final Subscription subscription) {
        // Nothing is changed locally until the headset accepts. A failure only goes to
        // Answer.onFailure, which logs it.
        communicator().execute(subscribeCommand(subscription), bladeRunnerDevice(), new Answer() {
            @Override
            public void onSuccess(IncomingMessage message) {
                final ServiceID serviceID = subscription.getServiceID();
                // put returns the service's previous subscription, or null the first time. For
                // example, subscribing the pedometer periodic at 1000 ms and then at 250 ms gives
                // old = periodic 1000.
                final Subscription old = _subscriptions.put(serviceID, subscription);
                // computeIfAbsent on the concurrent map creates the set at most once, even if two
                // acceptances for the same service race.
                final Set<InfoListener> listeners = _infoListeners.computeIfAbsent(serviceID,
                        key -> new CopyOnWriteArraySet<InfoListener>());
                listeners.add(listener);
                // Every listener of the service hears the change, including one that was just
                // added.
                for (InfoListener each : listeners) {
                    each.onSubscriptionChanged(old, subscription);
                }
            }
        });
    }

    /**
     * Turns the service's subscription off; its listeners hear onSubscriptionChanged and no more
     * of its data.
     */
    public void unsubscribe(InfoListener listener, final ServiceID serviceID) {
        // Only a listener already subscribed to the service may turn it off, but once accepted the
        // whole service is turned off for all of its listeners.
        final Set<InfoListener> subscribed = _infoListeners.get(serviceID);
        if (subscribed == null || !subscribed.contains(listener)) {
            return;
        }
        // The period is ignored in ModeOff; 0 is sent only because the command needs a value.
        final Subscription off = new Subscription(serviceID, Mode.ModeOff, 0);
        communicator().execute(subscribeCommand(off), bladeRunnerDevice(), new Answer() {
            @Override
            public void onSuccess(IncomingMessage message) {
                final Subscription old = _subscriptions.remove(serviceID);
                // Removing the set before iterating means that, once accepted, the old listeners
                // get no further pushed data for this service.
                final Set<InfoListener> listeners = _infoListeners.remove(serviceID);
                if (listeners != null) {
                    for (InfoListener each : listeners) {
                        each.onSubscriptionChanged(old, off);
                    }
                }
            }
        });
    }

    /**
     * Turns off every subscription of this listener.
     */
    public void unsubscribeAll(InfoListener listener) {
        // One off-command is sent per service whose set holds the listener. The removals happen
        // later in the answers, so they do not interfere with this iteration.
        for (ServiceID serviceID : _infoListeners.keySet()) {
            unsubscribe(listener, serviceID);
        }
    }

    /**
     * Asks the headset once for the service's data, and hands it to the listener.
     */
    public void query(final InfoListener listener, ServiceID serviceID) {
        // Reads the same characteristic that subscriptions and calibration use.
        final QueryServicesDataRequest request = new QueryServicesDataRequest()
                .setServiceID(serviceID.getValue())
                .setCharacteristic(SERVICE_DATA_CHARACTERISTIC);
        communicator().execute(request, bladeRunnerDevice(), new Answer() {
            @Override
            public void onSuccess(IncomingMessage message) {
                final QueryServicesDataResponse response = (QueryServicesDataResponse) message;
                // Passing the querying listener sends the answer only to it and not to the
                // subscribers; the cache is updated either way.
                received(response.getServiceID(), response.getServiceData(), listener);
            }
        });
    }

    /**
     * @return the last info that the headset sent for this service, or null; the headset is not
     * asked
     */
    public Info getCachedInfo(ServiceID serviceID) {
        // Returns the value received most recently, whether it came from a subscription or a
        // query; it stays cached after unsubscribing.
        return _cachedInfo.get(serviceID);
    }

    /**
     * Sends the calibration to the headset's service that it is for.
     */
    public void calibrate(Calibration calibration) {
        // Only a pedometer calibration has a target; any other type throws
        // IllegalArgumentException before anything is sent, and a null calibration throws
        // NullPointerException.
        if (!(calibration instanceof PedometerCalibration)) {
            throw new IllegalArgumentException("No service takes " + calibration.getClass().getSimpleName());
        }
        final CalibrateServicesCommand command = new CalibrateServicesCommand()
                .setServiceID(ServiceID.ServiceID_Pedometer.getValue())
                .setCharacteristic(SERVICE_DATA_CHARACTERISTIC)
                .setCalibrationData(new int[] {((PedometerCalibration) calibration).getReset() ? 1 : 0});
        // A plain Answer ignores success and logs a refusal, so the caller gets no result.
        communicator().execute(command, bladeRunnerDevice(), new Answer());
    }

    /**
     * Shared by subscribe and unsubscribe so both encode the service, characteristic, mode and
     * period the same way.
     */
    private static SubscribeToServicesCommand subscribeCommand(Subscription subscription) {
        return new SubscribeToServicesCommand()
                .setServiceID(subscription.getServiceID().getValue())
                .setCharacteristic(SERVICE_DATA_CHARACTERISTIC)
                .setMode(subscription.getMode().getValue())
                .setPeriod(subscription.getPeriod());
    }

    /**
     * Caches the info, and hands it to the listener that queried it, or else to the service's
     * subscribed listeners.
     */
    private void received(int serviceIDValue, int[] data, InfoListener queryListener) {
        // A value that matches no known service is logged and dropped, and it is not cached.
        final ServiceID serviceID = serviceIDOf(serviceIDValue);
        if (serviceID == null) {
            Log.e(TAG, "Data of an unknown service: " + serviceIDValue);
            return;
        }
        final Info info = new Info(serviceID, data);
        _cachedInfo.put(serviceID, info);
        // A query's answer goes only to its own listener, so subscribers do not hear it twice.
        if (queryListener != null) {
            queryListener.onInfoReceived(info);
            return;
        }
        final Set<InfoListener> listeners = _infoListeners.get(serviceID);
        if (listeners != null) {
            for (InfoListener listener : listeners) {
                listener.onInfoReceived(info);
            }
        }
    }

    /**
     * Searches the enum linearly for the wire value; returns null when no constant has it.
     */
    private static ServiceID serviceIDOf(int value) {
        for (ServiceID serviceID : ServiceID.values()) {
            if (serviceID.getValue() == value) {
                return serviceID;
            }
        }
        return null;
    }

    private BladeRunnerCommunicator communicator() {
        // The singleton is looked up on every use rather than stored in a field.
        return BladeRunnerCommunicator.getInstance(_context);
    }

    private BladeRunnerDevice bladeRunnerDevice() {
        // The manager is asked each time, so every command targets whichever BladeRunnerDevice it
        // currently holds for this headset.
        return BladeRunnerDeviceManager.getInstance().getBladeRunnerDevice(_bluetoothDevice);
    }

    /** Logs a refusal; a refused request changes nothing. */
    private static class Answer implements MessageCallback {
        @Override
        public void onSuccess(IncomingMessage message) {
        }

        @Override
        public void onFailure(BladerunnerException exception) {
            // A null exception is logged as the text null.
            Log.e(TAG, "The headset refused: " + (exception == null ? null : exception.getClass().getSimpleName()));
        }
    }

    @Override
    public boolean equals(Object other) {
        // Two Devices for the same headset, such as those made by separate pairing callbacks,
        // compare equal; hashCode agrees with this.
        return other instanceof Device && _bluetoothDevice.equals(((Device) other)._bluetoothDevice);
    }

    @Override
    public int hashCode() {
        return _bluetoothDevice.hashCode();
    }

    @Override
    public String toString() {
        return _bluetoothDevice.getAddress();
    }
}
