/*
 * STAND-IN for the BladeRunner service app, a host program that owns the Bluetooth link to the
 * headset and is not rebuilt here. It receives the client's COMMAND broadcasts, turns each message
 * into bytes with its own toByteArray(), lets a StandInHeadset answer in bytes, turns the answer
 * back into objects with the protocol's own resolvers, stamps the internal id and broadcasts it.
 * It answers the control messages itself. Compiled with the tests and the start example only.
 */
package com.jalbebex.bladerunner.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.IncomingMessage;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.OutgoingMessage;
import com.jalbebex.bladerunner.protocol.Route;
import com.jalbebex.bladerunner.protocol.SettingsRequest;
import com.jalbebex.bladerunner.protocol.command.CommandEnum;
import com.jalbebex.bladerunner.protocol.command.CommandSuccessResult;
import com.jalbebex.bladerunner.protocol.control.BladeRunnerCapableDevicesResponse;
import com.jalbebex.bladerunner.protocol.control.BladeRunnerServiceInfoRequest;
import com.jalbebex.bladerunner.protocol.control.BladeRunnerServiceInfoResponse;
import com.jalbebex.bladerunner.protocol.control.BladerunnerCapableDevicesRequest;
import com.jalbebex.bladerunner.protocol.control.BladerunnerConnectedEvent;
import com.jalbebex.bladerunner.protocol.control.BladerunnerDisconnectedEvent;
import com.jalbebex.bladerunner.protocol.control.ConnectToDeviceCommand;
import com.jalbebex.bladerunner.protocol.control.PortReadyEvent;
import com.jalbebex.bladerunner.protocol.event.EventEnum;
import com.jalbebex.bladerunner.protocol.exception.ExceptionEnum;
import com.jalbebex.bladerunner.protocol.negotiation.MetaDataIncomingMessage;
import com.jalbebex.bladerunner.protocol.setting.SettingEnum;
import com.jalbebex.bladerunner.service.BladeRunnerServiceConstants.Extras;
import com.jalbebex.bladerunner.service.BladeRunnerServiceConstants.InternalId;
import com.jalbebex.bladerunner.service.BladeRunnerServiceConstants.ServiceCommands;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers the client's COMMAND broadcasts in Robolectric tests: onReceive runs on its own
 * HandlerThread and replies to control messages itself. It turns commands and setting requests
 * into bytes and passes them to one StandInHeadset per device address, created on first use. The
 * headset's answers, and the events it pushes through its Sink, go through deliver. Deliver
 * resolves them with the protocol's enums, treating any type other than success results and events
 * as an exception. It stamps the request's internal id on everything but events and broadcasts
 * each message with the device and route set. Connecting broadcasts a connected event, then
 * negotiation results listing every setting, command and event id and ports 1 to 4. Losing a link
 * drops the headset and broadcasts a disconnected event.
 */
public class StandInBladeRunnerService extends BroadcastReceiver {

    /** This stand-in's own version, which it reports as the service's. */
    public static final int VERSION = 1;
    public static final String PACKAGE_NAME = "com.jalbebex.bladerunner.service";
    /** Ports where the stand-in headset takes remote devices. */
    static final int ELIGIBLE_PORTS = 4;

    private final Context mContext;
    private final Map<String, StandInHeadset> mHeadsets = new ConcurrentHashMap<String, StandInHeadset>();

    private StandInBladeRunnerService(Context context) {
        mContext = context;
    }

    /**
     * Makes the service answer the COMMAND action, as an installed service app would.
     */
    public static StandInBladeRunnerService install(Application application) {
        final ComponentName component = new ComponentName(PACKAGE_NAME, StandInBladeRunnerService.class.getName());
        final IntentFilter filter = new IntentFilter(ServiceCommands.COMMAND);
        shadowOf(application.getPackageManager()).addReceiverIfNotPresent(component);
        shadowOf(application.getPackageManager()).addIntentFilterForReceiver(component, filter);
        final HandlerThread thread = new HandlerThread("StandInBladeRunnerService");
        thread.start();
        final StandInBladeRunnerService service = new StandInBladeRunnerService(application);
        application.registerReceiver(service, filter, null, new Handler(thread.getLooper()));
        return service;
    }

    /**
     * The host's Bluetooth: turns it on with one bonded headset, which it returns.
     */
    public static BluetoothDevice bondHeadset(String address) {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        final BluetoothDevice headset = adapter.getRemoteDevice(address);
        shadowOf(adapter).setBondedDevices(Collections.singleton(headset));
        return headset;
    }

    /** The link to the headset drops, as when it goes out of range. */
    public void loseLink(BluetoothDevice device) {
        final StandInHeadset headset = mHeadsets.remove(device.getAddress());
        if (headset != null) {
            headset.shutdown();
        }
        broadcast(ServiceCommands.CONTROL, Extras.CONTROL_EXTRA, new BladerunnerDisconnectedEvent(InternalId.INTERNAL_ID_NOT_SET), device, new Route());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final OutgoingMessage message = (OutgoingMessage) intent.getSerializableExtra(Extras.COMMAND_EXTRA);
        final BluetoothDevice device = message.getTargetDevice();
        final int internalId = message.getInternalId();
        if (message instanceof ConnectToDeviceCommand) {
            headset(device);
            broadcast(ServiceCommands.CONTROL, Extras.CONTROL_EXTRA, new BladerunnerConnectedEvent(internalId), device, new Route());
            broadcast(ServiceCommands.CONTROL, Extras.CONTROL_EXTRA, negotiate(internalId), device, message.getRoute());
        } else if (message instanceof BladerunnerCapableDevicesRequest) {
            final Set<String> bonded = new HashSet<String>();
            for (BluetoothDevice bondedDevice : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
                bonded.add(bondedDevice.getAddress());
            }
            respond(new BladeRunnerCapableDevicesResponse(internalId, bonded, new HashSet<String>()), device);
        } else if (message instanceof BladeRunnerServiceInfoRequest) {
            respond(new BladeRunnerServiceInfoResponse(internalId, VERSION), device);
        } else if (message instanceof Command || message instanceof SettingsRequest) {
            final byte[] bytes = message instanceof Command ? ((Command) message).toByteArray()
                    : ((SettingsRequest) message).toByteArray();
            deliver(headset(device).receive(bytes, internalId), internalId, device);
        } else {
            // registration for custom button events: the service now sends them to this client
            respond(new CommandSuccessResult(internalId, message.getBladerunnerMessageId()), device);
        }
    }

    private StandInHeadset headset(BluetoothDevice device) {
        return mHeadsets.computeIfAbsent(device.getAddress(), address -> new StandInHeadset(new StandInHeadset.Sink() {
            @Override
            public void send(byte[] event) {
                deliver(event, InternalId.EVENT_ID, device);
            }

            @Override
            public void portReady(int internalId, int port, long nonce) {
                broadcast(ServiceCommands.CONTROL, Extras.CONTROL_EXTRA, new PortReadyEvent(internalId, port, nonce), device, new Route());
            }

            @Override
            public void linkLost() {
                loseLink(device);
            }
        }));
    }

    /** What the stand-in headset supports: every id of the protocol's tables. */
    private MetaDataIncomingMessage negotiate(int internalId) {
        final Set<Integer> settings = new HashSet<Integer>();
        for (SettingEnum setting : SettingEnum.values()) {
            settings.add(setting.id);
        }
        final Set<Integer> commands = new HashSet<Integer>();
        for (CommandEnum command : CommandEnum.values()) {
            commands.add(command.id);
        }
        final Set<Integer> events = new HashSet<Integer>();
        for (EventEnum event : EventEnum.values()) {
            events.add(event.id);
        }
        final Set<Integer> ports = new HashSet<Integer>();
        for (int port = 1; port <= ELIGIBLE_PORTS; port++) {
            ports.add(port);
        }
        return new MetaDataIncomingMessage(internalId, settings, commands, events, ports);
    }

    /** Turns the headset's bytes back into a message of the protocol and broadcasts it. */
    private void deliver(byte[] bytes, int internalId, BluetoothDevice device) {
        final Route route = MessageUtility.getRoute(bytes);
        switch (MessageUtility.getMessageType(bytes)) {
            case PERFORM_COMMAND_RESULT_SUCCESS_TYPE:
                final IncomingMessage result = CommandEnum.resolve(bytes);
                result.setInternalId(internalId);
                broadcast(ServiceCommands.RESPONSE, Extras.RESPONSE_EXTRA, result, device, route);
                break;
            case SETTING_RESULT_SUCCESS_TYPE:
                final IncomingMessage response = SettingEnum.resolveSettingsResponse(bytes);
                response.setInternalId(internalId);
                broadcast(ServiceCommands.RESPONSE, Extras.RESPONSE_EXTRA, response, device, route);
                break;
            case EVENT_TYPE:
                broadcast(ServiceCommands.EVENT, Extras.EVENT_EXTRA, EventEnum.resolveEvent(bytes), device, route);
                break;
            default:
                final IncomingMessage exception = ExceptionEnum.resolveException(bytes);
                exception.setInternalId(internalId);
                broadcast(ServiceCommands.EXCEPTION, Extras.EXCEPTION_EXTRA, exception, device, route);
        }
    }

    private void respond(IncomingMessage message, BluetoothDevice device) {
        broadcast(ServiceCommands.RESPONSE, Extras.RESPONSE_EXTRA, message, device, new Route());
    }

    private void broadcast(String action, String extra, IncomingMessage message, BluetoothDevice device, Route route) {
        message.setTargetDevice(device);
        message.setRoute(route == null ? new Route() : route);
        mContext.sendBroadcast(new Intent(action).putExtra(extra, message));
    }
}
