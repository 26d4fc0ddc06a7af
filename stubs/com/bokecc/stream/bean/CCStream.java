// A plain stand-in for the CC (bokecc) class-room SDK, written from its callers: one user's media
// stream in a room.
package com.bokecc.stream.bean;

public class CCStream {
    private String streamId;
    private String userId;

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "CCStream{streamId=" + streamId + ", userId=" + userId + "}";
    }
}
