/*
 * Build-time constants for this SDK: DEBUG is passed to ApplicationData setup, PACKAGE_NAME and
 * VERSION_NAME go to patch loading, and VERSION_NAME is also the clientVersion that the request
 * classes send.
 */
package com.bokecc.interact;

public final class InteractConfig {

    // Config
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.bokecc.interact";
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.bokecc.interact";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 100001;
    public static final String VERSION_NAME = "1.2.8";
}
