/*
 * Room row keyed by a non-null String id, so each item has at most one shown flag. isShow starts
 * false until setShow(true) marks the item.
 */
package com.pelrolio.app.entity.informationentity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Whether an information item was shown (information_table).
 */
@Entity(tableName = "information_table")
public class InformationEntity implements Serializable {
    @NonNull
    @PrimaryKey
    private String id;
    private boolean isShow;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }
}
