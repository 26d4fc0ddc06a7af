// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers.
package com.jcodeing.kmedia.assist;

import android.annotation.SuppressLint;
import android.os.PowerManager;

/** A wake lock that keeps the device awake while media plays. */
public class PowerMgrHelper {

    private final PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;

    public PowerMgrHelper(PowerManager powerManager) {
        this.powerManager = powerManager;
    }

    /** Makes the wake lock (levelAndFlags as PowerManager.newWakeLock); stayAwake holds it. */
    public PowerMgrHelper newWakeLock(int levelAndFlags, String tag) {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = powerManager.newWakeLock(levelAndFlags, tag);
        wakeLock.setReferenceCounted(false);
        return this;
    }

    @SuppressLint("WakelockTimeout")
    public void stayAwake(boolean awake) {
        if (wakeLock == null) {
            return;
        }
        if (awake && !wakeLock.isHeld()) {
            wakeLock.acquire();
        } else if (!awake && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
