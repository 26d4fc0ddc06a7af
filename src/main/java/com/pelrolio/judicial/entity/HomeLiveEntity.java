/*
 * Read-only live entry holding a title and two separate identifier strings, a room id and a live
 * id.
 */
package com.pelrolio.judicial.entity;

public class HomeLiveEntity {
    private String title;
    private String roomId;
    private String liveId;

    public String getTitle() {
        return title;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getLiveId() {
        return liveId;
    }
}
