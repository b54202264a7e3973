/*
 * Groups the program's constants into nested holder classes. It holds fully qualified action names
 * under one shared prefix, short extra-key names, two sentinel ids and resolver action names.
 * Every member is a static final field, so nothing needs an instance and no call order applies.
 */
package com.jalbebex.bladerunner.service;

public class BladeRunnerServiceConstants {

    public static final class Actions {
    }
    /**
     * Each of the six names here has a matching key in Extras with an _EXTRA suffix, for example
     * COMMAND and COMMAND_EXTRA, or GLOBAL_EXCEPTION and GLOBAL_EXCEPTION_EXTRA.
     */
    public static final class ServiceCommands {
        public static final String COMMAND = "com.jalbebex.bladerunner.COMMAND";
        public static final String RESPONSE = "com.jalbebex.bladerunner.RESPONSE";
        public static final String EVENT = "com.jalbebex.bladerunner.EVENT";
        public static final String EXCEPTION = "com.jalbebex.bladerunner.EXCEPTION";
        public static final String GLOBAL_EXCEPTION = "com.jalbebex.bladerunner.GLOBAL_EXCEPTION";
        public static final String CONTROL = "com.jalbebex.bladerunner.CONTROL";
    }
    public static final class Extras {
        /**
         * Keys are bare upper-case names without the package prefix, unlike the action names.
         */
        public static final String COMMAND_EXTRA = "COMMAND_EXTRA";
        public static final String RESPONSE_EXTRA = "RESPONSE_EXTRA";
        public static final String EVENT_EXTRA = "EVENT_EXTRA";
        public static final String EXCEPTION_EXTRA = "EXCEPTION_EXTRA";
        public static final String GLOBAL_EXCEPTION_EXTRA = "GLOBAL_EXCEPTION_EXTRA";
        public static final String CONTROL_EXTRA = "CONTROL_EXTRA";
        public static final String BLUETOOTH_DEVICE_EXTRA = "BLUETOOTH_DEVICE_EXTRA";
        public static final String PACKAGE_NAME_EXTRA = "PACKAGE_NAME_EXTRA";
        public static final String VERSION_EXTRA = "VERSION_EXTRA";
        public static final String CURRENT_MASTER_EXTRA = "CURRENT_MASTER_EXTRA";
        public Extras() {
        }
    }

    /**
     * Both sentinels are negative and differ from each other (-1 versus -2), so the two cases stay
     * distinguishable.
     */
    public static final class InternalId {
        public static final int INTERNAL_ID_NOT_SET = -1;
        public static final int EVENT_ID = -2;
    }

    /**
     * These names add a resolver segment to the shared prefix, which keeps them apart from the
     * ServiceCommands names.
     */
    public static class Resolver {
        // Intents
        public static final String START_RESOLVING = "com.jalbebex.bladerunner.resolver.START_RESOLVING";
        public static final String VERSION_OFFER = "com.jalbebex.bladerunner.resolver.VERSION_OFFER";
        public static final String RESOLVING_RESULT = "com.jalbebex.bladerunner.resolver.RESOLVING_RESULT";
        public static final String RELEASE_BLADERUNNER = "com.jalbebex.bladerunner.resolver.RELEASE_BLADERUNNER";

        // Extras
        public static final String NO_CHANGE_PACKAGE_NAME = "NO_CHANGE";
    }
}
