// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers.
package com.jcodeing.kmedia.utils;

/** Argument checks that answer instead of throwing. */
public final class Assert {

    private Assert() {
    }

    /** True when 0 <= index < size. */
    public static boolean checkIndex(int index, int size) {
        return index >= 0 && index < size;
    }
}
