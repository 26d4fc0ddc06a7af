package com.bokecc.ccrobust.utils;

/**
 * Holds only the debug flag that e, i and d check; it defaults to false.
 */
public class Logger {

    private boolean isDebug = false;

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    // Log output is disabled; these methods only check the debug flag.
    public void e(String TAG, String log) {
        if (isDebug) {
        }
    }

    public void i(String TAG, String log) {
        if (isDebug) {
        }
    }

    public void d(String TAG, String log) {
        if (isDebug) {
        }
    }

}
