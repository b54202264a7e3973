/*
 * Maps each exception message id sent by the device to the class that decodes it, and builds the
 * matching exception object from a raw message. resolveException reads the id from bytes 8 and 9
 * and scans the constants in declaration order. For the matching constant it invokes that class's
 * (int, byte[]) constructor by reflection, so each class parses its own payload. Every listed id
 * is distinct, so at most one constant can match.
 */
package com.jalbebex.bladerunner.protocol.exception;

import android.util.Log;

import com.jalbebex.bladerunner.protocol.BladerunnerException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Enum containing all Exception message ids and their corresponding classes.
 *
 */
public enum ExceptionEnum {
    
    // Exception
    NO_FEATURE_LOCK_WHEN_NOT_PROTECTED       (0x0F12, NoFeatureLockWhenNotProtectedException.class),
    SIMULATED_EXCEPTION                      (0x0100, SimulatedExceptionException.class),
    INVALID_PACKET_LENGTH                    (0x0014, InvalidPacketLengthException.class),
    INVALID_MESSAGE_TYPE                     (0x0018, InvalidMessageTypeException.class),
    INVALID_PAYLOAD_DATA                     (0xFF93, InvalidPayloadDataException.class),
    COMMAND_UNKNOWN                          (0x0010, CommandUnknownException.class),
    MESSAGE_TOO_SHORT                        (0x001A, MessageTooShortException.class),
    NUMBER_OUT_OF_RANGE                      (0x0806, NumberOutOfRangeException.class),
    NO_TOMBSTONE                             (0x0A38, NoTombstoneException.class),
    INVALID_PACKET_TYPE                      (0x0016, InvalidPacketTypeException.class),
    INVALID_SERVICE_IDS                      (0xFF90, InvalidServiceIDsException.class),
    GENES_GUID_ALREADY_SET                   (0x0A20, GenesGUIDAlreadySetException.class),
    SETTING_UNKNOWN                          (0x0012, SettingUnknownException.class),
    INVALID_CHARACTERISTICS_OR_OPCODES       (0xFF91, InvalidCharacteristicsOrOpcodesException.class),
    INVALID_SERVICE_MODES                    (0xFF92, InvalidServiceModesException.class),
    MEMORY_ALLOCATION_FAILED                 (0x001C, MemoryAllocationFailedException.class),
    ILLEGAL_VALUE                            (0x0808, IllegalValueException.class),
    NO_GENES_GUID                            (0x0A1E, NoGenesGUIDException.class);

    public static final String TAG = ExceptionEnum.class.getSimpleName();
    /**
     * Raw Class, whose type must declare a constructor taking (int, byte[]) for resolveException
     * to instantiate it.
     */
    public Class associatedExceptionClass;
    /**
     * The two-byte exception id as an unsigned value from 0 to 0xFFFF, compared directly with the
     * id assembled from the message.
     */
    public int id;

    ExceptionEnum(int id, Class associatedExceptionClass) {
        this.id = id;
        this.associatedExceptionClass = associatedExceptionClass;
    }

    /**
     * Iterates through the ExceptionEnum array and finds the exception corresponding to the 
     * exception message id from a raw response.
     * 
     * @param message
     * @return BladerunnerException or null
     */
    static public BladerunnerException resolveException(byte[] message) {
        // Masking each byte keeps the result unsigned, e.g. 0xFF,0x93 gives 0xFF93 and matches
        // INVALID_PAYLOAD_DATA instead of a negative number. A message shorter than ten bytes
        // throws ArrayIndexOutOfBoundsException here, outside the try block.
        int eventMessageId = (message[8] & 0xff) << 8;
        eventMessageId += message[9] & 0xff;
        Log.d(TAG, "Exception message id: " + String.format("0x%04X", eventMessageId & 0xffff));
        
        for ( ExceptionEnum e : ExceptionEnum.values()){
            if (e.id == eventMessageId) {
                try {
                    Constructor c = e.associatedExceptionClass.getDeclaredConstructor(int.class,byte[].class);
                    // The internal id is always -1 for resolved exceptions. The constructor runs
                    // parse, so payload errors surface as InvocationTargetException.
                    return (BladerunnerException) c.newInstance(-1, message);
                } catch (NoSuchMethodException nsme) {
                    Log.e(TAG, "", nsme);
                } catch (InvocationTargetException ite) {
                    // A parse failure inside the constructor is logged at debug level with its
                    // cause. The search then falls through to the invalid-id log and a null
                    // return, even though the id was found.
                    Log.d(TAG, "Invocation exception, underlying cause: ", ite.getCause());
                } catch (InstantiationException ie) {
                    Log.e(TAG, "", ie);
                } catch (IllegalAccessException iae) {
                    Log.e(TAG, "", iae);
                }
            }
        }
        Log.e(TAG, "Invalid message id!");
        // Callers must handle null both for unknown ids and for ids whose class could not be
        // constructed.
        return null;
    }
}
