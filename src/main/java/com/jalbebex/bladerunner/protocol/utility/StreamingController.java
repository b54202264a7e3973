/*
 * Receives a stream of events over a loopback TCP socket on a background thread and passes each
 * decoded event to a listener. startListeningOnPort sets the listening flag, then a worker thread
 * connects, sends the nonce as a long and loops reading framed messages. listenerStopped clears
 * the flag and closes the socket, which unblocks the pending read and ends the loop. The flag and
 * the socket are the state shared between the caller's thread and the worker.
 */
package com.jalbebex.bladerunner.protocol.utility;

import android.util.Log;

import com.jalbebex.bladerunner.communicator.BladeRunnerCommunicator.FastEventListener;
import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.command.CommandEnum;
import com.jalbebex.bladerunner.protocol.event.EventEnum;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Reads the events of one fast streaming command from the loopback port that the service opened,
 * and hands each to the listener until it stops listening. Each frame is one raw event message;
 * the header says how long it is.
 */
public class StreamingController {
    public static final String TAG = StreamingController.class.getSimpleName();
    /**
     * Written by whichever thread calls listenerStopped and read by the worker loop; volatile
     * makes the worker see the change.
     */
    private volatile boolean mListening;
    /**
     * Assigned on the worker thread and closed in listenerStopped, and both happen under this
     * object's monitor.
     */
    private Socket mSocket;

    /**
     * @return true for the commands whose events come as a stream
     */
    public static boolean doesCommandRequireFastStreaming(CommandEnum commandEnum) {
        return commandEnum == CommandEnum.START_GENERATING_EVENTS;
    }

    /**
     * Returns at once; the connection, the nonce write and all reads happen on a new thread named
     * after the port.
     */
    public void startListeningOnPort(final FastEventListener listener, final int port, final long nonce) {
        mListening = true;
        new Thread("StreamingController:" + port) {
            @Override
            public void run() {
                try {
                    final Socket socket = new Socket(InetAddress.getLoopbackAddress(), port);
                    // Publishing the socket under the lock lets a concurrent listenerStopped find
                    // it and close it.
                    synchronized (StreamingController.this) {
                        mSocket = socket;
                    }
                    // DataOutputStream writes the nonce as eight big-endian bytes before anything
                    // is read.
                    new DataOutputStream(socket.getOutputStream()).writeLong(nonce);
                    final DataInputStream input = new DataInputStream(socket.getInputStream());
                    while (mListening) {
                        final byte[] frame = MessageUtility.readMessage(input);
                        final Event event = EventEnum.resolveEvent(frame);
                        // The flag is checked again because a frame may finish decoding after
                        // listenerStopped ran, and such an event must not reach the listener.
                        // Frames that resolveEvent cannot turn into an event are dropped.
                        if (event != null && mListening) {
                            event.setRoute(MessageUtility.getRoute(frame));
                            listener.onEventReceived(event);
                        }
                    }
                } catch (IOException e) {
                    // A deliberate stop closes the socket, and the blocked read then throws; that
                    // case is not logged as an error.
                    if (mListening) {
                        Log.e(TAG, "Stream on port " + port + " ended", e);
                    }
                } finally {
                    // This runs on every exit, error or not, so the flag is cleared and the socket
                    // closed.
                    listenerStopped(listener);
                }
            }
        }.start();
    }

    /**
     * This may be called from the caller's thread or from the worker's finally block. Calling it
     * twice only closes an already closed socket.
     */
    public synchronized void listenerStopped(FastEventListener listener) {
        mListening = false;
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException e) {
                Log.d(TAG, "", e);
            }
        }
    }
}
