/*
 * Stateless base calibration type whose toString always returns an empty string.
 */
package com.jalbebex.device.calibration;

public class Calibration {

    @Override
    public String toString() {
        return "";
    }
}
