// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: the running-text
// watermark of a room.
package com.bokecc.sdk.mobile.live.pojo;

public class Marquee {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
