/*
 * STAND-IN for the headset, a device that is not rebuilt here. It speaks the project's own
 * protocol in raw bytes: it keeps what commands set and gives it back to the setting and the event
 * that carry the same data, refuses a setting that it never had, sends the data of subscribed
 * services, and streams generated events over a loopback socket. Compiled with the tests and the
 * start example only.
 */
package com.jalbebex.bladerunner.service;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.Route;
import com.jalbebex.bladerunner.protocol.command.CommandEnum;
import com.jalbebex.bladerunner.protocol.command.SubscribeToServicesCommand;
import com.jalbebex.bladerunner.protocol.event.EventEnum;
import com.jalbebex.bladerunner.protocol.exception.ExceptionEnum;
import com.jalbebex.bladerunner.protocol.setting.SettingEnum;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class StandInHeadset {

    /** Where the headset's unasked messages go: events, and the port of a stream. */
    public interface Sink {
        void send(byte[] message);

        void portReady(int internalId, int port, long nonce);

        void linkLost();
    }

    /** A service's reading advances by one every this many milliseconds (steps, for the pedometer). */
    static final int READING_STEP_MS = 200;
    static final int ON_CHANGE_CHECK_MS = 20;

    private final Sink mSink;
    private final ScheduledExecutorService mTimer = Executors.newScheduledThreadPool(2);
    /** Payloads that commands set, by the id of the setting that reads them back. */
    private final Map<Integer, List<byte[]>> mSettings = new ConcurrentHashMap<Integer, List<byte[]>>();
    /** Time from which each service's reading counts; calibration moves it to now. */
    private final Map<Integer, Long> mServiceBase = new ConcurrentHashMap<Integer, Long>();
    private final Map<Integer, ScheduledFuture<?>> mSubscriptions = new ConcurrentHashMap<Integer, ScheduledFuture<?>>();
    private final long mStart = System.currentTimeMillis();
    private int mAttachedPorts;

    public StandInHeadset(Sink sink) {
        mSink = sink;
    }

    /**
     * @return the answer to a command or a setting request: a result, a response or an exception
     */
    public byte[] receive(byte[] message, int internalId) {
        final int id = MessageUtility.getMessageId(message);
        final byte[] payload = Arrays.copyOfRange(message, MessageUtility.HEADER_LENGTH, message.length);
        final Route route = MessageUtility.getRoute(message);
        if (MessageUtility.getMessageType(message) == MessageType.SETTINGS_REQUEST_TYPE) {
            return answerSetting(id, payload, route);
        }
        final CommandEnum command = CommandEnum.getCommandEnumById(id);
        if (command == null) {
            return exception(id, MessageType.PERFORM_COMMAND_RESULT_EXCEPTION_TYPE, ExceptionEnum.COMMAND_UNKNOWN, route);
        }
        switch (command) {
            case THROW_COMMAND_EXCEPTION:
                return exception(id, MessageType.PERFORM_COMMAND_RESULT_EXCEPTION_TYPE, ExceptionEnum.SIMULATED_EXCEPTION, route);
            case SUBSCRIBE_TO_SERVICES:
                final ByteBuffer subscription = ByteBuffer.wrap(payload);
                if (subscription.getShort(4) == SubscribeToServicesCommand.Mode.ModePeriodic.getValue() && subscription.getShort(6) == 0) {
                    // a periodic subscription needs a period: the refusal lists the mode
                    return exception(id, MessageType.PERFORM_COMMAND_RESULT_EXCEPTION_TYPE, ExceptionEnum.INVALID_SERVICE_MODES, route,
                            0, 1, 0, SubscribeToServicesCommand.Mode.ModePeriodic.getValue());
                }
                subscribe(subscription, route);
                break;
            case CALIBRATE_SERVICES:
                // service id, characteristic, data count, then the data: a non-zero first byte resets
                if (payload.length > 6 && payload[6] != 0) {
                    mServiceBase.put(ByteBuffer.wrap(payload).getShort() & 0xFFFF, System.currentTimeMillis());
                }
                keep(command, payload, route);
                break;
            case START_GENERATING_EVENTS:
                final ByteBuffer arguments = ByteBuffer.wrap(payload);
                stream(internalId, arguments.getInt(), arguments.getInt(), arguments.getInt(), route);
                break;
            case SEND_DEVICE_ATTACHED_EVENT:
            case SEND_DEVICE_DETACHED_EVENT:
                final boolean attach = command == CommandEnum.SEND_DEVICE_ATTACHED_EVENT;
                final int port = attach ? ++mAttachedPorts : mAttachedPorts--;
                later(ByteBuffer.wrap(payload).getShort() & 0xFFFF, () -> mSink.send(MessageUtility.prepareMessage(
                        attach ? EventEnum.CONNECTED_DEVICE.id : EventEnum.DISCONNECTED_DEVICE.id,
                        MessageType.EVENT_TYPE, new byte[] {(byte) port}, route)));
                break;
            case CLOSE_PHYSICAL_CONNECTION:
                later(ByteBuffer.wrap(payload).getShort() & 0xFFFF, mSink::linkLost);
                break;
            default:
                keep(command, payload, route);
        }
        return MessageUtility.prepareMessage(id, MessageType.PERFORM_COMMAND_RESULT_SUCCESS_TYPE, new byte[0], route);
    }

    /** Stops the timers: the headset is switched off. */
    public void shutdown() {
        mTimer.shutdownNow();
    }

    private byte[] answerSetting(int id, byte[] selector, Route route) {
        if (id == SettingEnum.QUERY_SERVICES_DATA.id) {
            final int service = ByteBuffer.wrap(selector).getShort() & 0xFFFF;
            return MessageUtility.prepareMessage(id, MessageType.SETTING_RESULT_SUCCESS_TYPE, serviceData(service), route);
        }
        // the latest payload that begins with the request's selector
        final List<byte[]> kept = mSettings.get(id);
        for (int index = kept == null ? -1 : kept.size() - 1; index >= 0; index--) {
            final byte[] payload = kept.get(index);
            if (payload.length >= selector.length && Arrays.equals(selector, Arrays.copyOf(payload, selector.length))) {
                return MessageUtility.prepareMessage(id, MessageType.SETTING_RESULT_SUCCESS_TYPE, payload, route);
            }
        }
        ExceptionEnum refusal = ExceptionEnum.SETTING_UNKNOWN;
        for (ExceptionEnum exception : ExceptionEnum.values()) {
            if (exception.id == id) {
                refusal = exception;
            }
        }
        return exception(id, MessageType.SETTING_RESULT_EXCEPTION_TYPE, refusal, route);
    }

    /** Keeps the payload for the command's setting, and sends it as the command's event. */
    private void keep(CommandEnum command, byte[] payload, Route route) {
        final Class<?> commandClass = command.getInstance().getClass();
        try {
            final int settingId = commandClass.getField("ASSOCIATED_SETTING_ID").getInt(null);
            mSettings.computeIfAbsent(settingId, key -> new ArrayList<byte[]>()).add(payload);
        } catch (ReflectiveOperationException noSetting) {
            // the command sets nothing that a setting reads back
        }
        int eventId = command.id;
        try {
            eventId = commandClass.getField("ASSOCIATED_EVENT_ID").getInt(null);
        } catch (ReflectiveOperationException noField) {
            // an event of the command's own id, if there is one
        }
        for (EventEnum event : EventEnum.values()) {
            if (event.id == eventId) {
                final int id = eventId;
                later(0, () -> mSink.send(MessageUtility.prepareMessage(id, MessageType.EVENT_TYPE, payload, route)));
            }
        }
    }

    private void subscribe(ByteBuffer arguments, Route route) {
        final int service = arguments.getShort() & 0xFFFF;
        arguments.getShort();
        final int mode = arguments.getShort();
        final int period = arguments.getShort() & 0xFFFF;
        final ScheduledFuture<?> old = mSubscriptions.remove(service);
        if (old != null) {
            old.cancel(false);
        }
        final Runnable report = () -> mSink.send(MessageUtility.prepareMessage(
                EventEnum.SUBSCRIBED_SERVICE_DATA.id, MessageType.EVENT_TYPE, serviceData(service), route));
        if (mode == SubscribeToServicesCommand.Mode.ModePeriodic.getValue()) {
            mSubscriptions.put(service, mTimer.scheduleAtFixedRate(report, period, Math.max(period, 1), TimeUnit.MILLISECONDS));
        } else if (mode == SubscribeToServicesCommand.Mode.ModeOnCchange.getValue()) {
            final byte[][] lastSent = new byte[1][];
            mSubscriptions.put(service, mTimer.scheduleAtFixedRate(() -> {
                final byte[] data = serviceData(service);
                if (!Arrays.equals(data, lastSent[0])) {
                    lastSent[0] = data;
                    report.run();
                }
            }, 0, ON_CHANGE_CHECK_MS, TimeUnit.MILLISECONDS));
        }
    }

    /** Service id, characteristic 0, then the reading as a two-byte data array. */
    private byte[] serviceData(int service) {
        final long base = mServiceBase.getOrDefault(service, mStart);
        final int reading = (int) ((System.currentTimeMillis() - base) / READING_STEP_MS);
        return ByteBuffer.allocate(8).putShort((short) service).putShort((short) 0).putShort((short) 2)
                .putShort((short) reading).array();
    }

    private void stream(int internalId, int count, int delay, int dataLength, Route route) {
        new Thread(() -> {
            try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                final long nonce = new Random().nextLong();
                mSink.portReady(internalId, server.getLocalPort(), nonce);
                try (Socket socket = server.accept()) {
                    if (new DataInputStream(socket.getInputStream()).readLong() != nonce) {
                        return;
                    }
                    final DataOutputStream output = new DataOutputStream(socket.getOutputStream());
                    for (int index = 0; index < count; index++) {
                        final ByteBuffer data = ByteBuffer.allocate(2 + dataLength).putShort((short) dataLength);
                        for (int position = 0; position < dataLength; position++) {
                            data.put((byte) (index + position));
                        }
                        output.write(MessageUtility.prepareMessage(EventEnum.PERIODIC_TEST_EVENT.id, MessageType.EVENT_TYPE, data.array(), route));
                        output.flush();
                        Thread.sleep(delay);
                    }
                }
            } catch (Exception e) {
                // the client closed the stream
            }
        }).start();
    }

    private byte[] exception(int initiatorId, MessageType type, ExceptionEnum exception, Route route, int... payload) {
        final ByteBuffer bytes = ByteBuffer.allocate(2 + payload.length).putShort((short) exception.id);
        for (int value : payload) {
            bytes.put((byte) value);
        }
        return MessageUtility.prepareMessage(initiatorId, type, bytes.array(), route);
    }

    private void later(int milliseconds, Runnable action) {
        mTimer.schedule(action, milliseconds, TimeUnit.MILLISECONDS);
    }
}
