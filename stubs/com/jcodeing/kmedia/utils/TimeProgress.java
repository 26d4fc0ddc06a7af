// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers.
package com.jcodeing.kmedia.utils;

import java.util.Locale;

/** Time text and progress values for player controls. */
public final class TimeProgress {

    private TimeProgress() {
    }

    /** "mm:ss", or "h:mm:ss" from one hour on; negative times show as 00:00. */
    public static String stringForTime(long timeMs) {
        long totalSeconds = Math.max(0, timeMs) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** The position as a value out of max (0 when the duration is unknown). */
    public static int progressValue(long position, long duration, int max) {
        if (duration <= 0) {
            return 0;
        }
        return (int) Math.min(max, Math.max(0, position * max / duration));
    }
}
