// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: where a replay's
// play info is asked for.
package com.bokecc.sdk.mobile.live.pojo;

public class CCUrlConstants {
    private static final String REPLAY_PLAY_URL = "https://live-api.example/api/replay/play/info";

    /** The same address on every retry: no backup address is known. */
    public String getReplayPlayUrl(int retryCount) {
        return REPLAY_PLAY_URL;
    }
}
