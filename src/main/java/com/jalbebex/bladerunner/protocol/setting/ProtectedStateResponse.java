package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * A response message containing the current state of the protected state setting configuration.
 *
 */
public class ProtectedStateResponse extends SettingsResponse {

    /** Auto-generated */
    private static final long serialVersionUID = 1L;

    /** The tag. */
    public static final String TAG = ProtectedStateRequest.class.getSimpleName();

    /** The message identifier. */
    public static final SettingEnum MESSAGE_ID =
            SettingEnum.PROTECTED_STATE;

    /** The message type. */
    public static final MessageType MESSAGE_TYPE =
            MessageType.SETTING_RESULT_SUCCESS_TYPE;

    /** The state. */
    private Boolean mState;

    /**
     * Sets the state.
     */
    public ProtectedStateResponse setState(final Boolean state) {
        mState = state;
        return this;
    }

    /**
     * Gets the state.
     */
    public Boolean getState() {
        return mState;
    }

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Instantiates a new setting.
     */
    public ProtectedStateResponse(int status, byte[] bytesReceived) {
        super(status);
        parse(bytesReceived);
    }

    /**
     * Passes status -1 when no frame is given; mState stays null until setState or parse fills it.
     */
    public ProtectedStateResponse() {
        super(-1);
    }

    /**
     * Reads one byte, the first after the eight skipped from the front of the frame, into mState.
     * A frame shorter than eight bytes throws ArrayIndexOutOfBoundsException. A frame with no body
     * byte throws BufferUnderflowException. Any bytes after the first are ignored.
     */
    @Override
    public void parse(byte[] bytesReceived) {
        // Get the bytes from the body (starting at index 8).
        ByteBuffer bytes = ByteBuffer.wrap(Arrays.copyOfRange(bytesReceived, 8, bytesReceived.length));
        mState = MessageUtility.byteToBoolean(bytes.get());
    }
}
