/*
 * Calibration holding one reset flag, which starts true until setReset changes it.
 */
package com.jalbebex.device.calibration;

public class PedometerCalibration extends Calibration {

    private boolean _reset = true;

    public void setReset(boolean reset) {
        _reset = reset;
    }

    public boolean getReset() {
        return _reset;
    }

}
