// A plain stand-in for the CC (bokecc) class-room SDK, written from its callers: the push-socket
// event counts a heartbeat report sends. No push socket runs here, so none are counted.
package com.bokecc.sskt.base.push;

import java.util.HashMap;
import java.util.Map;

public class CCSocketManager {
    private static final CCSocketManager instance = new CCSocketManager();
    private final Map<String, Integer> events = new HashMap<>();

    public static CCSocketManager getInstance() {
        return instance;
    }

    /** Each event's count since the last clear. */
    public synchronized Map<String, Integer> getEvents() {
        return new HashMap<>(events);
    }

    public synchronized void clearAllEventIndex() {
        events.clear();
    }
}
