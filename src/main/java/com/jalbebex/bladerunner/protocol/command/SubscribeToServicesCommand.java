/*
 * Builds the subscription command. The caller picks a service, a characteristic, a mode and a
 * period through chained setters, normally passing getValue() of the nested enums. toByteArray
 * packs all four as 16-bit values into an 8-byte payload for MessageUtility.prepareMessage,
 * together with the message id, type and inherited route. Every field is written on each call, so
 * all four must be set beforehand, including the period when the mode is not ModePeriodic.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**

  Sets the notification mode for the characteristic in the service

 */

public class SubscribeToServicesCommand extends Command {

    private static final long serialVersionUID = 1L;

    public final static String TAG                = SubscribeToServicesCommand.class.getSimpleName();
    public final static CommandEnum MESSAGE_ID    = CommandEnum.SUBSCRIBE_TO_SERVICES;
    public final static MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /*
     * ServiceID accepted values to a local enum object
     */
    public enum ServiceID {
        /**
         * Codes are hexadecimal and not contiguous: 0x01 is unused and the list jumps from 0x09 to
         * 0x10, so ServiceID_OpticalProximity is sent as 16, not 10.
         */
        ServiceID_HeadOrientation ( 0x00 ),
        ServiceID_Pedometer ( 0x02 ),
        ServiceID_FreeFall ( 0x03 ),
        ServiceID_Taps ( 0x04 ),
        ServiceID_MagnetometerCalibrationStatus ( 0x05 ),
        ServiceID_GyroscopeCalibrationStatus ( 0x06 ),
        ServiceID_Versions ( 0x07 ),
        ServiceID_Humidity ( 0x08 ),
        ServiceID_Light ( 0x09 ),
        ServiceID_OpticalProximity ( 0x10 ),
        ServiceID_AmbientTemp1 ( 0x11 ),
        ServiceID_AmbientTemp2 ( 0x12 ),
        ServiceID_SkinTemp ( 0x13 ),
        ServiceID_SkinConductivity ( 0x14 ),
        ServiceID_AmbientPressure ( 0x15 ),
        ServiceID_HeartRate ( 0x16 );

        int value;

        ServiceID(int value) {
            this.value = value;
        }

        public int getValue() { return value; }
    }

    private Integer mServiceID;

        /*
         * mServiceID can accept a value from the following:
         *
         * [ServiceID]
         */
        public SubscribeToServicesCommand setServiceID(Integer serviceID) {
            this.mServiceID = serviceID;
            return this;
        }

        public Integer getServiceID(){
            return this.mServiceID;
        }

    /*
     * Characteristic accepted values to a local enum object
     */
    public enum Characteristic {
        /**
         * Many constants share 0x00, and the display readout and UI groups each count up from 0x00
         * on their own. A number read back therefore cannot be mapped to a single constant; only
         * the number is sent, next to the service id.
         */
        Characteristic_HeadOrientation_ServiceData ( 0x00 ),
        Characteristic_Pedometer_ServiceData ( 0x00 ),
        Characteristic_FreeFall_ServiceData ( 0x00 ),
        Characteristic_Taps_ServiceData ( 0x00 ),
        Characteristic_MagnetometerCalibrationStatus_ServiceData ( 0x00 ),
        Characteristic_GyroscopeCalibrationStatus_ServiceData ( 0x00 ),
        Characteristic_Versions_ServiceData ( 0x00 ),
        Characteristic_Humidity_ServiceData ( 0x00 ),
        Characteristic_Light_ServiceData ( 0x00 ),
        Characteristic_OpticalProximity_ServiceData ( 0x00 ),
        Characteristic_AmbientTemp1_ServiceData ( 0x00 ),
        Characteristic_AmbientTemp2_ServiceData ( 0x00 ),
        Characteristic_SkinTemp_ServiceData ( 0x00 ),
        Characteristic_SkinConductivity_ServiceData ( 0x00 ),
        Characteristic_AmbientPressure_ServiceData ( 0x00 ),
        Characteristic_HeartRate_ServiceData ( 0x00 ),
        Characteristic_UIButton_Press ( 0x00 ),
        Characteristic_DisplayReadoutDisplay_HeartRate ( 0x00 ),
        Characteristic_DisplayReadoutDisplay_Pedometer ( 0x01 ),
        Characteristic_DisplayReadoutDisplay_Compass ( 0x02 ),
        Characteristic_DisplayReadoutDisplay_Altitude ( 0x03 ),
        Characteristic_DisplayReadoutDisplay_AmbientTemp ( 0x04 ),
        Characteristic_DisplayReadoutDisplay_AmbientHumidity ( 0x05 ),
        Characteristic_DisplayReadoutDisplay_SkinTemp ( 0x06 ),
        Characteristic_DisplayReadoutDisplay_SkinHumidity ( 0x07 ),
        Characteristic_DisplayReadoutDisplay_Light ( 0x08 ),
        Characteristic_Units_Configuration ( 0x00 ),
        Characteristic_LockOnPowerUp_Configuration ( 0x00 ),
        Characteristic_LockOnDoff_Configuration ( 0x00 ),
        Characteristic_EnableButtonLock_Configuration ( 0x00 ),
        Characteristic_EnablePanicSequence_Configuration ( 0x00 ),
        Characteristic_DateAndTime_Format ( 0x00 ),
        Characteristic_UIScroll_DisplayMessage ( 0x00 ),
        Characteristic_UIMarquee_DisplayMessage ( 0x01 ),
        Characteristic_UI_FlipDisplay ( 0x02 ),
        Characteristic_UI_RotateDisplay ( 0x03 ),
        Characteristic_UI_DisplayMessage ( 0x04 ),
        Characteristic_UI_ToggleDisplay ( 0x05 ),
        Characteristic_UI_InvertDisplay ( 0x06 ),
        Characteristic_UI_ClearDisplay ( 0x07 ),
        Characteristic_UI_DisplayPunctuationState ( 0x08 ),
        Characteristic_UI_DisplayIconState ( 0x09 ),
        Characteristic_RTC_Configure ( 0x00 ),
        Characteristic_NFC_WriteData ( 0x00 );

        int value;

        Characteristic(int value) {
            this.value = value;
        }

        public int getValue() { return value; }
    }

    /**
     * Holds the characteristic number; like the other fields it is cut to its low 16 bits when
     * written.
     */
    private Integer mCharacteristic;


        /*
         * mCharacteristic can accept a value from the following:
         *
         * [Characteristic]
         */
        public SubscribeToServicesCommand setCharacteristic(Integer characteristic) {
            this.mCharacteristic = characteristic;
            return this;
        }

        public Integer getCharacteristic(){
            return this.mCharacteristic;
        }

    /*
     * Mode accepted values to a local enum object
     */
    public enum Mode {
        /**
         * Mode codes fill the third short of the payload; the period short follows whichever mode
         * is chosen.
         */
        ModeOff ( 0x00 ),
        ModeOnCchange ( 0x01 ),
        ModePeriodic ( 0x02 );

        int value;

        Mode(int value) {
            this.value = value;
        }

        public int getValue() { return value; }
    }

    private Integer mMode;

        /*
         * mMode can accept a value from the following:
         *
         * [Mode]
         */
        public SubscribeToServicesCommand setMode(Integer mode) {
            this.mMode = mode;
            return this;
        }

        public Integer getMode(){
            return this.mMode;
        }

    /**
     * Sent as the last short; shortValue keeps the low 16 bits, so 70000 would go out as 4464.
     */
    private Integer mPeriod;

        public SubscribeToServicesCommand setPeriod(Integer period) {
            this.mPeriod = period;
            return this;
        }

        public Integer getPeriod(){
            return this.mPeriod;
        }

    /**
     * Returns null; no identifier field names are registered for this command.
     */
    public HashSet<String> getIdentifier() {
        return null;
    }

    
    public byte[] toByteArray() {
        // Four big-endian shorts in the order service, characteristic, mode, period.
        // HeadOrientation with its service data characteristic, ModeOnCchange and period 0 gives
        // 00 00 00 00 00 01 00 00.
        ByteBuffer buf = ByteBuffer.allocate(8);


        // A null field throws NullPointerException at its shortValue call, and the partly filled
        // buffer is discarded with the exception.
        buf.putShort(this.mServiceID.shortValue());

        buf.putShort(this.mCharacteristic.shortValue());

        buf.putShort(this.mMode.shortValue());

        buf.putShort(this.mPeriod.shortValue());

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
    }

}
