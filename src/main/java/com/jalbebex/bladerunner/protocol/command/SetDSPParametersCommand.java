/*
 * Builds the perform-command message that writes a block of DSP parameter values. The caller sets
 * a DSP type, a volatile-store flag, a starting parameter index and an int array of values.
 * toByteArray lays these out in that order as one byte, one byte, a 16-bit index, a 16-bit count,
 * and one 16-bit word per value. It then passes the payload to MessageUtility.prepareMessage with
 * the command id, type and inherited route. All four setters must run first, because toByteArray
 * dereferences each field.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetDSPParametersCommand extends Command {
    //**********************************************************************************************
    // Class
    //**********************************************************************************************
    private static final long serialVersionUID = 1L;
    public static final String TAG = SetDSPParametersCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_DSP_PARAMETERS;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;


    //**********************************************************************************************
    // Instance
    //**********************************************************************************************
    private Integer mDPStype, mParameterIndex;
    private Boolean mStoreIsVolatile;
    /**
     * The array is stored by reference, not copied, so changes the caller makes afterwards show up
     * in the next toByteArray call.
     */
    private int [] mPayload;

    @Override
    public int getBladerunnerMessageId () {
        return MESSAGE_ID.id;
    }

    public SetDSPParametersCommand () {
    }

    public SetDSPParametersCommand setDPStype (Integer DPStype) {
        this.mDPStype = DPStype;
        return this;
    }

    public Integer getDPStype () {
        return mDPStype;
    }

    public SetDSPParametersCommand setStoreIsVolatile (Boolean storeIsVolatile) {
        this.mStoreIsVolatile = storeIsVolatile;
        return this;
    }

    public Boolean getStoreIsVolatile () {
        return mStoreIsVolatile;
    }

    public SetDSPParametersCommand setParameterIndex (Integer parameterIndex) {
        this.mParameterIndex = parameterIndex;
        return this;
    }

    public Integer getParameterIndex () {
        return mParameterIndex;
    }

    /**
     * Returns this for chaining. The length of the array passed here decides both the count field
     * and the payload size.
     */
    public SetDSPParametersCommand setPayload(int[] payload) {
        this.mPayload = payload;
        return this;
    }

    public int[] getPayload() {
        return mPayload;
    }

    /**
     * Returns null because this command keeps no identifier set.
     */
    public HashSet<String> getIdentifier () { return null; }

    @Override
    public byte[] toByteArray () {
        // The size is 2 bytes for type and flag, 2 for the index, 2 for the count and 2 per value.
        // For example, three values give 4 + 3 * 2 + 2 = 12 bytes, and an empty array gives 6.
        int byteBufferSize = 2 + 2;
        byteBufferSize += mPayload.length * 2 + 2;
        ByteBuffer byteBuffer = ByteBuffer.allocate (byteBufferSize);
        byteBuffer.put (mDPStype.byteValue ());
        byteBuffer.put (MessageUtility.booleanToByte(mStoreIsVolatile));
        // ByteBuffer writes big-endian by default, so an index of 258 goes out as bytes 1 then 2.
        // shortValue keeps only the low 16 bits.
        byteBuffer.putShort (mParameterIndex.shortValue ());
        // The count comes before the values so the receiver knows how many 16-bit words follow. An
        // empty array still sends a zero count.
        byteBuffer.putShort ((short)mPayload.length);
        for (int value : mPayload) {
        // Casting to short keeps the low 16 bits, so 70000 is written as 4464 and 65535 as -1.
        byteBuffer.putShort ((short)value);
    }
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
