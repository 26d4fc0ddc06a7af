package com.pelrolio.app.db_room;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A span of app use: from startDate to endDate (ms), duration in seconds, per user (uid).
 */
@Entity
public class AppUseTimeEntity implements Cloneable {
    @PrimaryKey
    private long startDate;
    private long endDate;
    private long duration;
    private String uid;
    private int errorCount;
    private String spare1;
    private String spare2;
    private String spare3;
    /**
     * When this record is submitted (ms); set on first read, so the request and its hash agree.
     */
    @Ignore
    private long time;

    public AppUseTimeEntity() {
    }

    /**
     * A record from startDate to endDate whose duration is that span in whole seconds.
     */
    @Ignore
    public AppUseTimeEntity(long startDate, long endDate, String uid) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.uid = uid;
        this.duration = (endDate - startDate) / 1000;
    }

    /**
     * One more second of use.
     */
    public void setDurationAdd() {
        duration++;
    }

    public long getTime() {
        if (time == 0) {
            time = System.currentTimeMillis();
        }
        return time;
    }

    @Override
    public AppUseTimeEntity clone() {
        try {
            return (AppUseTimeEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public String getSpare1() {
        return spare1;
    }

    public void setSpare1(String spare1) {
        this.spare1 = spare1;
    }

    public String getSpare2() {
        return spare2;
    }

    public void setSpare2(String spare2) {
        this.spare2 = spare2;
    }

    public String getSpare3() {
        return spare3;
    }

    public void setSpare3(String spare3) {
        this.spare3 = spare3;
    }
}
