/*
 * Room entity with one row per id, holding a saved playback position. The id is the non-null
 * primary key, so saving the same id again targets the same row rather than adding one.
 */
package com.pelrolio.app.entity.live;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Where a replay was left (media_replay_table).
 */
@Entity(tableName = "media_replay_table")
public class ReplayEntity implements Serializable {
    @NonNull
    @PrimaryKey
    private String id;
    /**
     * Stored as given. Its unit is whatever the writer uses.
     */
    private long playPosition;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
    }
}
