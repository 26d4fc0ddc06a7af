// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: the room a viewer
// joined. With no live server, only the room id given at login is known.
package com.bokecc.sdk.mobile.live.pojo;

public class RoomInfo {
    private final String id;

    public RoomInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
