/*
 * Sends messages to the BladeRunner service and handles its replies, all by broadcast: each
 * outgoing message goes out in a COMMAND intent, and the service answers an inner receiver with
 * RESPONSE, EXCEPTION, EVENT or CONTROL intents. A callback passed with a message is kept under
 * that message's internal id until a response or exception with the same id arrives; it then runs
 * once on a new thread and is dropped. Events go, in order, to the registered EventListeners and
 * keep the shared BladeRunnerDeviceManager in step with devices that come and go. Control messages
 * complete device negotiation, report base-device disconnects to InitializationCallbacks and start
 * a StreamingController for fast streaming commands. Replies can only arrive after onResume or
 * onCreate has registered the receiver on a dedicated handler thread, and each such call must be
 * balanced by onPause or onDestroy.
 */
package com.jalbebex.bladerunner.communicator;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.jalbebex.bladerunner.ClientConfigConstants;
import com.jalbebex.bladerunner.model.device.BladeRunnerDevice;
import com.jalbebex.bladerunner.model.device.BladeRunnerDeviceManager;
import com.jalbebex.bladerunner.model.device.RemoteBladeRunnerDevice;
import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.EventListener;
import com.jalbebex.bladerunner.protocol.IncomingMessage;
import com.jalbebex.bladerunner.protocol.MessageCallback;
import com.jalbebex.bladerunner.protocol.OutgoingMessage;
import com.jalbebex.bladerunner.protocol.command.CommandEnum;
import com.jalbebex.bladerunner.protocol.control.BladeRunnerCapableDevicesResponse;
import com.jalbebex.bladerunner.protocol.control.BladeRunnerServiceInfoRequest;
import com.jalbebex.bladerunner.protocol.control.BladeRunnerServiceInfoResponse;
import com.jalbebex.bladerunner.protocol.control.BladerunnerCapableDevicesRequest;
import com.jalbebex.bladerunner.protocol.control.BladerunnerConnectedEvent;
import com.jalbebex.bladerunner.protocol.control.BladerunnerDisconnectedEvent;
import com.jalbebex.bladerunner.protocol.control.BluetoothNotEnabledException;
import com.jalbebex.bladerunner.protocol.control.ConnectToDeviceCommand;
import com.jalbebex.bladerunner.protocol.control.PortReadyEvent;
import com.jalbebex.bladerunner.protocol.control.RegisterForCustomButtonEventControlCommand;
import com.jalbebex.bladerunner.protocol.event.ConnectedDeviceEvent;
import com.jalbebex.bladerunner.protocol.event.DisconnectedDeviceEvent;
import com.jalbebex.bladerunner.protocol.negotiation.MetaDataIncomingMessage;
import com.jalbebex.bladerunner.protocol.utility.StreamingController;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArraySet;

public class BladeRunnerCommunicator {
    /**
     * Created lazily by getInstance and never cleared in this class, so it lives as long as the
     * process, along with its handler thread and maps.
     */
    private static BladeRunnerCommunicator instance;
    public static final String TAG = BladeRunnerCommunicator.class.getSimpleName();
    /**
     * Listeners that receive every EVENT broadcast; a copy-on-write set, so processEvent iterates
     * a snapshot and listeners added during a dispatch take effect from the next event.
     */
    private Set<EventListener> mEventListenersList;
    private Set<StreamingController> mStreamingControllerSet;
    private Context mContext;
    /**
     * One connected/disconnected listener per base device, installed by initialize and removed by
     * close; keeping it here lets a repeated initialize replace the old listener rather than add a
     * second one.
     */
    private Map<BladeRunnerDevice, EventListener> mDeviceConnectedEventListeners;
    /**
     * Pending callbacks keyed by internal message id; filled by execute on the caller's thread and
     * emptied by the worker threads of processResponse and processException.
     */
    private Map<Integer, MessageCallback> mOutgoingMessageCallbackMap;
    /**
     * Handler on the ReceiverHandler thread; because onResume registers the receiver with it,
     * onReceive, and so processEvent and processControl, run on that looper.
     */
    private Handler mHandler;
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Callbacks passed to initialize, keyed by base device; an entry stays until a
     * BladerunnerDisconnectedEvent for that device arrives.
     */
    private Map<BladeRunnerDevice, InitializationCallback> mInitializationCallbackMap;
    /**
     * Fast event listeners keyed by the internal id of their streaming command, looked up when the
     * matching PortReadyEvent arrives.
     */
    private Map<Integer, FastEventListener> mIdToFastEventListenerMap;
    /**
     * Number of onResume calls not yet matched by onPause; the receiver is unregistered only when
     * it drops back to zero.
     */
    private int mUserCounter;
    private IntentFilter mIntentFilter;
    public static String sPackageName;
    /**
     * Device used by the overloads of execute and executeWithStreaming that take no device; those
     * overloads throw while it is null.
     */
    private BladeRunnerDevice mTargetDevice;
    /**
     * Monitor that unregisterEventListener waits on while a dispatch is marked as running on
     * another thread.
     */
    private Object mEventLock = new Object();
    /**
     * True only while processEvent is dispatching; volatile so unregisterEventListener reads the
     * current value from other threads.
     */
    private volatile boolean mEventsAreBeingProcessed;
    /**
     * Last set of capable devices reported by the service; null until a capable-devices request
     * first succeeds.
     */
    private Set<BluetoothDevice> mBladerunnerCapableDevices;

    public void setTargetBluetoothDevice(BladeRunnerDevice device) {
        mTargetDevice = device;
    }

    /**
     * Always builds the instance from the application context, so an Activity passed in is not
     * held by the singleton.
     */
    public static synchronized BladeRunnerCommunicator getInstance(Context context) {
        if (instance == null) {
            instance = new BladeRunnerCommunicator(context.getApplicationContext());
        }
        return instance;
    }
    private BladeRunnerCommunicator(final Context context) {
        this.mContext = context;
        mOutgoingMessageCallbackMap = new ConcurrentHashMap<Integer, MessageCallback>();
        mEventListenersList = new CopyOnWriteArraySet<EventListener>();
        mDeviceConnectedEventListeners = new HashMap<BladeRunnerDevice, EventListener>();
        mInitializationCallbackMap = new ConcurrentHashMap<BladeRunnerDevice, InitializationCallback>();
        mIdToFastEventListenerMap = new ConcurrentHashMap<Integer, FastEventListener>();
        mStreamingControllerSet = new CopyOnWriteArraySet<StreamingController>();
        mBroadcastReceiver = new BladerunnerResponseReceiver();
        mUserCounter = 0;
        // The four reply actions the service broadcasts; once onResume registers the receiver, it
        // sees only these.
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("com.jalbebex.bladerunner.RESPONSE");
        mIntentFilter.addAction("com.jalbebex.bladerunner.EXCEPTION");
        mIntentFilter.addAction("com.jalbebex.bladerunner.EVENT");
        mIntentFilter.addAction("com.jalbebex.bladerunner.CONTROL");

        // A dedicated thread for broadcast handling keeps event and control processing off the
        // main thread.
        final HandlerThread handlerThread = new HandlerThread("ReceiverHandler");
        handlerThread.start();
        // Package name published statically for other classes; it is set each time an instance is
        // constructed.
        sPackageName = context.getApplicationContext().getPackageName();
        mHandler = new Handler(handlerThread.getLooper());

    }
    /**
     * Sends one message to the service, addressed to targetDevice; any reply comes back later
     * through the receiver, never from this call.
     */
    public void execute(final OutgoingMessage message,BladeRunnerDevice targetDevice, MessageCallback callback) {

        // A missing adapter does not stop sending; only an adapter that exists but is turned off
        // fails the call, synchronously on the caller's thread, with nothing broadcast.
        if (BluetoothAdapter.getDefaultAdapter() != null &&
                !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Log.e(TAG, "Bluetooth not enabled!");
            if (callback != null) {
                callback.onFailure( new BluetoothNotEnabledException());
            }
            return;
        }
        // Stored before the broadcast so that even a fast reply finds its callback; with a null
        // callback, any reply is logged and dropped.
        if (callback != null) {
            mOutgoingMessageCallbackMap.put(message.getInternalId(), callback);
        }
        // Records this package and the receiver's class on the message as its sender.
        final ComponentName componentName = new ComponentName(mContext, mBroadcastReceiver.getClass());
        message.setSenderComponent(componentName);
        // targetDevice must not be null; its Bluetooth device and route address the message.
        message.setTargetDevice(targetDevice.getBluetoothDevice());
        Log.d(TAG, "Setting outgoing message route to: " + targetDevice.getRouteToDevice());
            message.setRoute(targetDevice.getRouteToDevice());
        if(targetDevice instanceof RemoteBladeRunnerDevice) {
            message.setRoute(targetDevice.getRouteToDevice());
        }
        Log.d(TAG, "Sending: " + message.getName() + " with InternalId: " + message.getInternalId());
        // The service reads the message from the COMMAND_EXTRA extra of this broadcast.
        final Intent executionIntent = new Intent("com.jalbebex.bladerunner.COMMAND");
        executionIntent.putExtra("COMMAND_EXTRA", message);
        mContext.sendBroadcast(executionIntent);
    }

    /**
     * @return minimum version of service compatible with Client sdk.
     */
    public int getMinimumBladeRunnerServiceVersion() {
        return ClientConfigConstants.MIN_SDK_SERVICE_VERSION;
    }

    /**
     * Requires setTargetBluetoothDevice to have been called first; otherwise it throws before any
     * callback is stored.
     */
    public void execute(final OutgoingMessage message, MessageCallback callback) {
        if (mTargetDevice == null) {
            Log.e(TAG, "Target device is null!");
            throw new RuntimeException("Target bladerunner device is null!");
        }
            execute(message, mTargetDevice, callback);
    }
    /**
     * Receives the high-rate events of a streaming command; processControl attaches a
     * StreamingController to it once the port is ready.
     */
    public abstract static class FastEventListener {
        private StreamingController mStreamingController;
        public abstract void onEventReceived(Event event);

        /**
         *  Use to set given streaming controller in the fast event listener.
         */
        public void setStreamingController(StreamingController streamingController) {
            mStreamingController = streamingController;
        }

        /**
         * It will stop current streaming controller which is preset in the current fast event listner.
         */
        public void stopListening() {
            // Before the port-ready event arrives there is no controller, so stopping does
            // nothing.
            if(mStreamingController !=null) {
                mStreamingController.listenerStopped(this);
            }
        }
    }

    /**
     * It will execute command which required Fast Streaming implementation.
     * @param device - Target device on which this message will be executed.
     * @param callback - Message callback called once command is executed.
     * @param eventListener User can stop listening to events using fastEventListener.
     */
    public void executeWithStreaming(final OutgoingMessage message, BladeRunnerDevice device, MessageCallback callback, FastEventListener eventListener) {

        // Unlike execute, this calls the callback without a null check, so callback must not be
        // null when Bluetooth is off or device is null.
        if (BluetoothAdapter.getDefaultAdapter() != null && !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Log.e(TAG, "Bluetooth not enabled!");
            callback.onFailure(new BluetoothNotEnabledException());
            return;
        }

        // A null message throws; a message that is not a Command passes every check and is neither
        // sent nor reported.
        if (message != null) {
            Log.d(TAG, "Executing fast streaming request");
            Log.d(TAG, "Outgoing message: " + message.getClass().getSimpleName());
            if (device == null) {
                Log.e(TAG, "Null target device, calling failure callback with null value");
                callback.onFailure(null);
                return;
            }
            if (message instanceof Command) {
                // Only commands that StreamingController lists as needing fast streaming are
                // accepted; any other command throws before anything is stored or sent.
                if (StreamingController.doesCommandRequireFastStreaming(CommandEnum.getCommandEnumById(message.getBladerunnerMessageId()))) {
                    // Stored before execute, because processControl finds the listener by the
                    // PortReadyEvent's internal id and so reaches it only when that id matches
                    // this command's.
                    mIdToFastEventListenerMap.put(message.getInternalId(), eventListener);
                    execute(message, device, callback);
                } else
                    throw new RuntimeException("Command " + message.getClass().getSimpleName() + " does not require streaming");
            }
        } else
            throw new RuntimeException("Outgoing message is null!");
    }

    /**
     * It will execute command which required Fast Streaming implementation.
     * @param callback - Message callback called once command is executed.
     * @param eventListener User can stop listening to events using fastEventListener.
     * @exception RuntimeException if Target Device is null.
     */
    public void executeWithStreaming(final OutgoingMessage message, MessageCallback callback, FastEventListener eventListener) {
        if (mTargetDevice == null) {
            Log.e(TAG, "Target device is null!");
            throw new RuntimeException("Target bladerunner device is null!");
        }
       executeWithStreaming(message,mTargetDevice, callback, eventListener);
    }

    /**
     * Runs each response's callback on a new thread, so callbacks may run at the same time as one
     * another and never on the handler thread.
     */
    private void processResponse(final IncomingMessage message) {
        final Thread processingThread = new Thread() {
            @Override
            public void run() {
                super.run();
                Log.d(TAG, "Processing message with internal ID: " + message.getInternalId() + " type: " + message.getType());
                {
                    // An id with no stored callback, as for a message sent with a null callback,
                    // is logged and ignored.
                    if (mOutgoingMessageCallbackMap.containsKey(message.getInternalId())) {
                        // The service-info callback built in getInstalledBladeRunnerVersion throws
                        // when the versions differ; catching that here lets the entry still be
                        // removed below.
                        if(message instanceof BladeRunnerServiceInfoResponse) {
                            try {
                                mOutgoingMessageCallbackMap.get(message.getInternalId()).onSuccess(message);
                            }catch (final RuntimeException e) {
                                Log.e(TAG,"Blade runner service version does not match with Client SDK version",e);
                            }
                        }
                        else {
                            mOutgoingMessageCallbackMap.get(message.getInternalId()).onSuccess(message);
                        }

                        // Removing the entry after the call makes each callback one-shot; a later
                        // reply with the same id is ignored.
                        mOutgoingMessageCallbackMap.remove(message.getInternalId());
                    } else {
                        Log.d(TAG, "Invalid id or no callback required: " + message.getInternalId());
                    }
                }
            }
        };
        processingThread.start();
    }

    /**
     * Failure counterpart of processResponse: it calls onFailure on a new thread and then removes
     * the entry.
     */
    private void processException(final BladerunnerException exception) {
        final Thread processingThread = new Thread() {
            @Override
            public void run() {
                super.run();
                Log.d(TAG, "Processing exception with internal ID: " + exception.getInternalId());

                if (mOutgoingMessageCallbackMap.containsKey(exception.getInternalId())) {
                    mOutgoingMessageCallbackMap.get(exception.getInternalId()).onFailure(exception);
                    mOutgoingMessageCallbackMap.remove(exception.getInternalId());
                } else
                    Log.d(TAG, "Invalid id received or no callback required: " + exception.getInternalId());
            }
        };
        processingThread.start();
    }

    /**
     * Runs on the receiver's handler thread and holds this instance's monitor for the whole
     * dispatch, so synchronized methods called from other threads, such as registerEventListener,
     * wait until it ends.
     */
    private synchronized void processEvent(final Event incomingEvent) {
        // Only logged; the new event is still dispatched.
        if (mEventsAreBeingProcessed) {
            Log.e(TAG, "New event before the last one was processed!");
        }
        mEventsAreBeingProcessed = true;
        // The manager learns of a connected device before the listeners run, so a listener such as
        // the one from initialize can already find it with getDeviceAtPort.
        if (incomingEvent instanceof ConnectedDeviceEvent)
            processNetworkEvent(incomingEvent);
        for (final EventListener listener : mEventListenersList)
            listener.onEventReceived(incomingEvent);
        // the listeners look the disconnected device up before the manager forgets it
        if (incomingEvent instanceof DisconnectedDeviceEvent)
            processNetworkEvent(incomingEvent);
        mEventsAreBeingProcessed = false;
    }

    /**
     * Applies ConnectedDeviceEvent and DisconnectedDeviceEvent to BladeRunnerDeviceManager; events
     * of any other type pass through unchanged.
     */
    private synchronized void processNetworkEvent(Event incomingEvent) {
        if (incomingEvent instanceof ConnectedDeviceEvent) {
            final ConnectedDeviceEvent event = (ConnectedDeviceEvent) incomingEvent;
            Log.d(TAG, "Route: " + event.getRoute());
            Log.d(TAG, "Port: " + event.getAddress());
            BladeRunnerDeviceManager.getInstance().connectedEvent(event);

        }
        if (incomingEvent instanceof DisconnectedDeviceEvent) {
            final DisconnectedDeviceEvent disconnectedDeviceEvent = (DisconnectedDeviceEvent) incomingEvent;
            BladeRunnerDeviceManager.getInstance().disconnectedEvent(disconnectedDeviceEvent);
        }
    }

    /**
     * Handles CONTROL broadcasts on the handler thread; a null message fails every instanceof
     * check and does nothing.
     */
    private synchronized void processControl(IncomingMessage incomingMessage){
        if (incomingMessage instanceof MetaDataIncomingMessage){
            final MetaDataIncomingMessage metaDataIncomingMessage = (MetaDataIncomingMessage) incomingMessage;
            Log.i(TAG, "Received metadata from: " + metaDataIncomingMessage.getRoute() + " over device: " + metaDataIncomingMessage.getTargetDevice().getAddress());
            // The lookup uses both the Bluetooth device and the route, so the metadata reaches the
            // device on that exact route.
            BladeRunnerDevice device = BladeRunnerDeviceManager.getInstance().getBladeRunnerDevice(incomingMessage.getTargetDevice(), incomingMessage.getRoute());
            if(device == null) { Log.e(TAG, "Device manager couldn't find device!"); return;}
            device.setSupportedSettings(metaDataIncomingMessage.getSupportedSettings());
            device.setSupportedCommands(metaDataIncomingMessage.getSupportedCommands());
            device.setSupportedEvents(metaDataIncomingMessage.getSupportedEvents());
            device.setEligiblePorts(metaDataIncomingMessage.getEligiblePorts());
            // Negotiation is marked complete only after all four capability sets are stored, so
            // anyone who sees isNegotiationComplete true finds them filled.
            device.setNegotiationComplete(true);
            // Only devices passed to initialize have a callback; the entry is kept, so later
            // metadata for the same device reports again.
            if(mInitializationCallbackMap.get(device)!=null) mInitializationCallbackMap.get(device).onInitializationComplete(device);
        }
        if (incomingMessage instanceof BladerunnerConnectedEvent){
            Log.e(TAG, "Bladerunner connected to: " + incomingMessage.getTargetDevice().getAddress());
        }
        if (incomingMessage instanceof BladerunnerDisconnectedEvent){

            // Looked up by Bluetooth device alone, with no route.
            final BladeRunnerDevice device = BladeRunnerDeviceManager.getInstance().getBladeRunnerDevice(incomingMessage.getTargetDevice());
            if(mInitializationCallbackMap.get(device)!=null) {
                mInitializationCallbackMap.get(device).onDeviceDisconnected(device);
                // Once the callback is dropped, the device has to go through initialize again
                // before it reports anything further.
                mInitializationCallbackMap.remove(device);
            }
            Log.e(TAG, "Bladerunner disconnected from: " + incomingMessage.getTargetDevice().getAddress());
        }
        if (incomingMessage instanceof PortReadyEvent){
            Log.d(TAG, "Got port ready event! Port: " + ((PortReadyEvent) incomingMessage).getPort());
            final PortReadyEvent portReadyEvent = (PortReadyEvent) incomingMessage;

            // Each port-ready event gets a new controller; it is added to mStreamingControllerSet
            // only when a listener takes it.
            final StreamingController streamingController = new StreamingController();

            final FastEventListener fastEventListener = mIdToFastEventListenerMap.get(incomingMessage.getInternalId());
            Log.d(TAG, "Internal id of port ready event: " + incomingMessage.getInternalId());
                if (fastEventListener != null) {
                    fastEventListener.setStreamingController(streamingController);
                    // The port and the nonce from the event are both passed when listening starts.
                    streamingController.startListeningOnPort(fastEventListener, portReadyEvent.getPort(), portReadyEvent.getNonce());
                    mStreamingControllerSet.add(streamingController);
                } else
                    Log.e(TAG, "No fast receiver registered for this event!");

        }
    }

    /**
     * Asks the package manager which receivers handle the COMMAND action; if there are none, it
     * throws a RuntimeException, which onResume catches and logs.
     */
    private void checkDoesBladeRunnerServiceExist() throws RuntimeException {
        final Intent bladerunnerIntent = new Intent("com.jalbebex.bladerunner.COMMAND",null);
        final List<ResolveInfo> implementingPackages = mContext.getPackageManager().queryBroadcastReceivers(bladerunnerIntent, 0);
        if(implementingPackages.isEmpty()) throw new RuntimeException("Blade ruunner service is not found");
        StringBuffer bladerunnerAppsStringBuffer = new StringBuffer();
        for(ResolveInfo resolvedInfo : implementingPackages) {
            Log.e(TAG,"Blade runner packages: " + resolvedInfo.activityInfo.packageName);
            bladerunnerAppsStringBuffer.append("Bladerunner services:\n");
            bladerunnerAppsStringBuffer.append(resolvedInfo.activityInfo.packageName + "\n");
        }
    }

    /**
     * Each action is checked on its own; an intent with any other action does nothing.
     */
    private class BladerunnerResponseReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            Log.d(TAG, "Received: " + action);
            if (action.equals("com.jalbebex.bladerunner.RESPONSE")) {
                // Each action carries its payload in its own extra (RESPONSE_EXTRA, EVENT_EXTRA,
                // CONTROL_EXTRA or EXCEPTION_EXTRA), read back as a serialized object.
                final IncomingMessage message = (IncomingMessage) intent.getSerializableExtra("RESPONSE_EXTRA");
                processResponse(message);
            }

            if (action.equals(("com.jalbebex.bladerunner.EVENT"))) {
                final Event event = (Event) intent.getSerializableExtra("EVENT_EXTRA");
                processEvent(event);
            }

            if (action.equals(("com.jalbebex.bladerunner.CONTROL"))) {
                Log.d(TAG, "Control response!");
                final IncomingMessage message = (IncomingMessage) intent.getSerializableExtra("CONTROL_EXTRA");
                if (message != null)
                    Log.d(TAG, "Control response: " + message.getClass().getSimpleName());
                processControl(message);
            }

            if (action.equals(("com.jalbebex.bladerunner.EXCEPTION"))) {
                processException((BladerunnerException) intent.getSerializableExtra("EXCEPTION_EXTRA"));
            }
        }
    }

    /**
     * Note that this Event Listener will be in memory until you unregisterEventListener() otherwise you will leak context!
     * Do not create anonymous classes or inner classes since the reference holds a reference and you will leak context.
     */
    public synchronized void registerEventListener(EventListener eventListener) {
        // The set ignores an instance that is already present, so a listener registered twice
        // needs only one unregister.
        if (mEventListenersList.add(eventListener)) {
            Log.d(TAG, "Adding! Num of event listeners: " + mEventListenersList.size());
        } else {
            Log.d(TAG, "Same Object!!!! Num of event listeners: " + mEventListenersList.size());
        }
    }

    /**
     * A null listener, which initialize passes on the first registration for a device, removes
     * nothing.
     */
    public synchronized void unregisterEventListener(EventListener eventListener) {
        // a listener that unregisters from its own callback runs on the receiver's thread: it can't wait for itself
        if (mEventsAreBeingProcessed && Looper.myLooper() != mHandler.getLooper()) {
            waitOn(mEventLock);
        }
        // Because dispatch iterates a snapshot, a listener removed during a dispatch may still
        // receive the current event.
        mEventListenersList.remove(eventListener);
        Log.d(TAG, "Removing! Num of event listeners: " + mEventListenersList.size());
    }


    /**
     * Callbacks for one base device: the first two come from the event listener that initialize
     * installs for devices attached to it, and the last two come from processControl for
     * negotiation and for the base device's own disconnect.
     */
    public abstract static class InitializationCallback {
        public abstract void onRemoteDeviceDiscovered(BladeRunnerDevice remoteDevice);
        public abstract void onRemoteDeviceDisconnected(BladeRunnerDevice remoteDevice);
        public abstract void onInitializationComplete(BladeRunnerDevice headset);
        public abstract void onDeviceDisconnected(BladeRunnerDevice headset);
    }

    /**
     * Main method for initializing BladeRunner devices.
     * This will perform initializaton (auto negotiation) with the device and also with all virtual devices (devices
     * connected to this device).
     *
     * @param device                - Target base device.
     * @param initializationCallback - Listener
     * @return Returns true if device has already been initialized.
     */
    public boolean initialize(final BladeRunnerDevice device, InitializationCallback initializationCallback) {
        // The callback is stored before the connect command is broadcast, so metadata arriving on
        // the handler thread finds it; the connect command's own result is ignored, so a disabled
        // adapter reports nothing here.
        final ConnectToDeviceCommand connectToFakeDeviceCommand = new ConnectToDeviceCommand();

        mInitializationCallbackMap.put(device, initializationCallback);
        execute(connectToFakeDeviceCommand, device, new MessageCallback() {
            @Override
            public void onSuccess(IncomingMessage message) {
            }

            @Override
            public void onFailure(BladerunnerException exception) {

            }
        });

        final EventListener deviceConnectedEventListener = new EventListener() {
            @Override
            public void onEventReceived(Event event) {
                // Only events whose route's parent is this device's route count, that is, devices
                // one level below it; events for any other device are ignored.
                if (!event.getRoute().getParentRoute().equals(device.getRouteToDevice())) {
                    return;
                }
                if (event instanceof ConnectedDeviceEvent) {
                    Log.w(TAG, "Connected device: " + ((ConnectedDeviceEvent) event).getAddress());
                    final BladeRunnerDevice discoveredRemoteDevice = device.getDeviceAtPort(((ConnectedDeviceEvent) event).getAddress());
                    if (initializationCallback != null) {
                        initializationCallback.onRemoteDeviceDiscovered(discoveredRemoteDevice);
                    }
                }
                if (event instanceof DisconnectedDeviceEvent) {
                    Log.w(TAG, "Disconnected device: " + ((DisconnectedDeviceEvent) event).getAddress());
                    final BladeRunnerDevice disconnectedBladeRunnerDevice = device.getDeviceAtPort(((DisconnectedDeviceEvent) event).getAddress());
                    // A null here means no device is known at that port, so the callback is
                    // skipped.
                    if (disconnectedBladeRunnerDevice == null) {
                        Log.e(TAG, "Could not find disconnected device! Not calling onDeviceDisconnected!");
                        return;
                    }
                    if (initializationCallback != null) {
                        initializationCallback.onRemoteDeviceDisconnected(disconnectedBladeRunnerDevice);
                    }
                }
            }
        };
        // put returns the listener from an earlier initialize of the same device, and that
        // listener is unregistered so only the newest one reacts; on the first call it returns
        // null.
        unregisterEventListener(mDeviceConnectedEventListeners.put(device, deviceConnectedEventListener));
        registerEventListener(deviceConnectedEventListener);
        // Reflects the state at call time; if it is false, completion is reported later through
        // onInitializationComplete.
        return device.isNegotiationComplete();
    }

    public void close(BladeRunnerDevice headset) {
        // Removes only the event listener; the InitializationCallback stays stored until the base
        // device disconnects.
        unregisterEventListener(mDeviceConnectedEventListeners.remove(headset));
    }

    /**
     * Each call registers the receiver on the handler thread and counts one more user; for
     * example, two screens resuming give 2, and the receiver stays registered until both have
     * paused.
     */
    public void onResume() {
        Log.d(TAG,"onResume");
        try {
            // A missing service is only logged; onResume carries on regardless.
            checkDoesBladeRunnerServiceExist();
        }catch (final RuntimeException e) {
            Log.e(TAG,"Blade ruunner service is not found",e);
        }

        // With this empty callback, the result of the version check in
        // getInstalledBladeRunnerVersion is only logged.
        getInstalledBladeRunnerVersion(new BladeRunnerInformationCallback() {
            @Override
            public void onInformationReceived(BladeRunnerServiceInfoResponse info) {
            }
        });
        mContext.registerReceiver(mBroadcastReceiver, mIntentFilter, null, mHandler);
        mUserCounter++;
        Log.d(TAG,"onResume Receiver: " + mUserCounter);
    }

    /**
     * Calls must pair with onResume: pausing from 2 leaves 1 and keeps the receiver, and the next
     * pause reaches 0 and unregisters it.
     */
    public void onPause() {
        mUserCounter--;
        Log.d(TAG,"onPause: Receiver " + mUserCounter);
        if(mUserCounter == 0)
            mContext.unregisterReceiver(mBroadcastReceiver);
    }

    public void onCreate() {
        Log.d(TAG,"onCreate");
        onResume();
    }

    public void onDestroy() {
        Log.d(TAG,"onDestroy");
        onPause();
    }

    /**
     * Sends the connect command without storing any callback, so its reply is dropped, and
     * onInitializationComplete fires only for devices passed to initialize.
     */
    public void connectToDeviceImmediately(BladeRunnerDevice bladeRunnerDevice) {
        execute(new ConnectToDeviceCommand(), bladeRunnerDevice, null);
    }

    /**
     * Avoid using this method unless necessary. Use @BladerunnerCapableDevicesRequest instead.
     */
    @Deprecated
    public Set<BluetoothDevice> getBladerunnerCapableDevicesBlocking() {

        // With no adapter, this returns the devices from the last successful request, or null if
        // none has succeeded.
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            Log.e(TAG, "No Bluetooth adapter!");
            return mBladerunnerCapableDevices;
        }
        // Counted down by either callback; when Bluetooth is off, onFailure fires synchronously
        // inside execute, so await returns at once.
        final CountDownLatch lock = new CountDownLatch(1);
        // execute needs a BladeRunnerDevice, so one is obtained from the manager for a fixed
        // address.
        final BluetoothDevice fakeBluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:43:A8:23:10:F0");
        final BladeRunnerDevice fakeBladerunnerDevice = BladeRunnerDeviceManager.getInstance().getBladeRunnerDevice(fakeBluetoothDevice);
        execute(new BladerunnerCapableDevicesRequest(), fakeBladerunnerDevice, new MessageCallback() {
            @Override
            public void onSuccess(IncomingMessage message) {
                if(message instanceof BladeRunnerCapableDevicesResponse) {
                    mBladerunnerCapableDevices = new HashSet<BluetoothDevice>();
                    for(BluetoothDevice address : ((BladeRunnerCapableDevicesResponse) message).getBladerunnerCapableDevicesAddressSet()) {
                        Log.d(TAG,"BR Capable: " + address);
                        mBladerunnerCapableDevices.add(address);
                    }
                    lock.countDown();
                }
            }

            @Override
            public void onFailure(BladerunnerException exception) {
                Log.e(TAG,"Could not retrieve bladerunner capable devices");
                lock.countDown();
            }
        });
        try {
            // Responses are delivered through the receiver on the ReceiverHandler thread, so
            // calling this method on that thread, for example from an EventListener, would block
            // the very delivery it waits for.
            lock.await();
        } catch (InterruptedException e) {
            Log.d(TAG, "", e);
        }
        // After a failure or an interrupt, this holds whatever an earlier call stored.
        return mBladerunnerCapableDevices;
    }

    public static abstract class CapableDevicesCallback {
        public abstract void onCapableDevicesReceived(Set<BluetoothDevice> bluetoothDevices);
        public abstract void failure();
    }
    /**
     * Asynchronous form; the callback is called on a processResponse worker thread.
     */
    public void getBladerunnerCapableDevices(CapableDevicesCallback callback) {
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            Log.e(TAG, "No Bluetooth adapter!");
            callback.failure();
            return;
        }
        final BluetoothDevice fakeBluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:43:A8:23:10:F0");
        final BladeRunnerDevice fakeBladerunnerDevice = BladeRunnerDeviceManager.getInstance().getBladeRunnerDevice(fakeBluetoothDevice);
        execute(new BladerunnerCapableDevicesRequest(), fakeBladerunnerDevice, new MessageCallback() {
            @Override
            public void onSuccess(IncomingMessage message) {
                if(message instanceof BladeRunnerCapableDevicesResponse) {
                    mBladerunnerCapableDevices = new HashSet<BluetoothDevice>();
                    // Only capable devices go into the result; devices without a UUID are only
                    // logged.
                    for(final BluetoothDevice address : ((BladeRunnerCapableDevicesResponse) message).getBladerunnerCapableDevicesAddressSet()) {
                        Log.d(TAG,"BR Capable: " + address);
                        mBladerunnerCapableDevices.add(address);
                    }
                    for(final BluetoothDevice address : ((BladeRunnerCapableDevicesResponse) message).getDevicesWithoutUuidAddressSet()) {
                        Log.d(TAG,"Device without uuid: " + address);
                    }
                    // Passes the shared field itself; the next successful request replaces the
                    // field with a new set instead of changing this one.
                    callback.onCapableDevicesReceived(mBladerunnerCapableDevices);
                }
            }

            @Override
            public void onFailure(BladerunnerException exception) {
                Log.e(TAG,"Could not retrieve bladerunner capable devices");
                callback.failure();
            }
        });
    }

    public static abstract class BladeRunnerInformationCallback {
        public abstract void onInformationReceived(BladeRunnerServiceInfoResponse info);
    }
    /**
     * Reports the installed service's info, or null when there is no adapter or the request fails.
     */
    public void getInstalledBladeRunnerVersion(final BladeRunnerInformationCallback callback) {
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            Log.e(TAG, "No Bluetooth adapter!");
            callback.onInformationReceived(null);
            return;
        }

        final BluetoothDevice fakeBluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:43:A8:23:10:F0");
        final BladeRunnerDevice fakeBladerunnerDevice = BladeRunnerDeviceManager.getInstance().getBladeRunnerDevice(fakeBluetoothDevice);
        execute(new BladeRunnerServiceInfoRequest(), fakeBladerunnerDevice, new MessageCallback() {
            @Override
            public void onSuccess(IncomingMessage message) {
                if (message instanceof BladeRunnerServiceInfoResponse) {
                    // The callback runs before the check, so it receives the info even when the
                    // versions differ.
                    callback.onInformationReceived((BladeRunnerServiceInfoResponse) message);
                    // The versions must be exactly equal: with a minimum of 3 and a service
                    // version of 4 this throws, and processResponse catches and logs it because
                    // the message is a BladeRunnerServiceInfoResponse.
                    if (((BladeRunnerServiceInfoResponse) message).getBladeRunnerVersion() != getMinimumBladeRunnerServiceVersion()) {
                        throw new RuntimeException("Client sdk version does not match with BladeRunner service version.");
                    } else
                        Log.i(TAG, "Client sdk version and BladeRunner service version are same.");
                }
            }

            @Override
            public void onFailure(BladerunnerException exception) {
                Log.e(TAG, "Retrieveing information failed!");
                callback.onInformationReceived(null);
            }
        });
    }
    /**
     * Blocks until lock is notified; an interrupt ends the wait and is only logged.
     */
    private void waitOn(final Object lock) {
        synchronized (lock) {
            try {
                lock.wait();
            } catch (InterruptedException e) {
                Log.d(TAG, "", e);
            }
        }
    }
    /**
     * Like the method above, but also returns after time milliseconds; a time of 0 waits with no
     * limit.
     */
    private void waitOn(final Object lock, final long time) {
        synchronized (lock) {
            try {
                lock.wait(time);
            } catch (InterruptedException e) {
                Log.d(TAG, "", e);
            }
        }
    }

    /**
     * Uses mTargetDevice, so setTargetBluetoothDevice must be called first or execute throws; the
     * outcome is only logged.
     */
    public void registerForCustomButtonEvent() {
        final RegisterForCustomButtonEventControlCommand command = new RegisterForCustomButtonEventControlCommand();
            execute(command, new MessageCallback() {
                @Override
                public void onSuccess(IncomingMessage message) {
                    Log.d(TAG,"Registration for custom button event: success");
                }

                @Override
                public void onFailure(BladerunnerException exception) {
                    Log.d(TAG,"Registration for custom button event: failed");
                }
            });
    }
}
