// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: where a replay's play info is asked for.
package com.bokecc.sdk.mobile.live.pojo;

public class CCUrlConstants {
    private static final String[] REPLAY_PLAY_URLS = {
            "https://live-api.example/api/replay/play/info",
            "https://live-api-backup.example/api/replay/play/info"
    };

    /** The main address, then the backup one on each retry. */
    public String getReplayPlayUrl(int retryCount) {
        return REPLAY_PLAY_URLS[retryCount <= 0 ? 0 : 1];
    }
}
