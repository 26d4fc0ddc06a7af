/*
 * Room entity for one history row. Its composite primary key is id, type and isOnLine, so the same
 * id can appear as several rows. For example, id "a" with type 1 online and id "a" with type 1
 * offline are two separate rows. Room stores each field here as a column, including the isCheck
 * selection flag. The column name isOnLine must stay in step with the primaryKeys list above.
 */
package com.pelrolio.app.entity.mediahistoryentity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.io.Serializable;

/**
 * A played media item in the history (media_history_table): keyed by id, type and online/offline.
 */
@Entity(tableName = "media_history_table", primaryKeys = {"id", "type", "isOnLine"})
public class MediaHistoryEntity implements Serializable {
    @NonNull
    private String id;
    private int type;
    // Persisted like the other fields, because it carries no @Ignore, so a selection state written
    // to the table comes back on the next read.
    private boolean isCheck;
    private String placeholder;
    // Together with totalSize this is an int pair, so lengths above Integer.MAX_VALUE do not fit.
    private int completeLength;
    private int totalSize;
    private String name;
    private String url;
    private boolean isOnLine;
    // An int, while PhaseHistoryEntity keeps its time as a long.
    private int creatTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public int getCompleteLength() {
        return completeLength;
    }

    public void setCompleteLength(int completeLength) {
        this.completeLength = completeLength;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isOnLine() {
        return isOnLine;
    }

    public void setOnLine(boolean isOnLine) {
        this.isOnLine = isOnLine;
    }

    public int getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(int creatTime) {
        this.creatTime = creatTime;
    }
}
