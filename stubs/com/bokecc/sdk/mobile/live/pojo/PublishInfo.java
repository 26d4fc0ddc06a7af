// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: whether the room
// is broadcasting. Without a live server nothing is known to be broadcasting.
package com.bokecc.sdk.mobile.live.pojo;

public class PublishInfo {
    private final boolean publishing;

    public PublishInfo(boolean publishing) {
        this.publishing = publishing;
    }

    public boolean isPublishing() {
        return publishing;
    }
}
