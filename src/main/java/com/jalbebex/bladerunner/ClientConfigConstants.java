package com.jalbebex.bladerunner;

/**
 * Settings of this client SDK.
 */
public class ClientConfigConstants {

    /**
     * The BladeRunner service version that this client SDK works with.
     */
    public static final int MIN_SDK_SERVICE_VERSION = 1;
}
