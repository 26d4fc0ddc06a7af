// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: the logged-in
// viewer: the id, name and key (token) it logged in with.
package com.bokecc.sdk.mobile.live.pojo;

public class Viewer {
    private final String id;
    private final String name;
    private final String key;

    public Viewer(String id, String name, String key) {
        this.id = id;
        this.name = name;
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
