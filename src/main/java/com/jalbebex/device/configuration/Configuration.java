/*
 * Stateless base configuration type whose toString always returns an empty string.
 */
package com.jalbebex.device.configuration;

public class Configuration {

    @Override
    public String toString() {
        return "";
    }
}
