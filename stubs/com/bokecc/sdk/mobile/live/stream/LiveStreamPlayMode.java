// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: how a live stream
// is played.
package com.bokecc.sdk.mobile.live.stream;

public class LiveStreamPlayMode {
    public enum MODE {
        DEFAULT, NO_DELAY
    }
}
