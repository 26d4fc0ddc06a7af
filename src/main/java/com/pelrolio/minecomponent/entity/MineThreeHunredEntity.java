/*
 * Holds a day count, an everyday text field and a list of live-session rows, all read by callers
 * through getters. days has no setter, while everyday and liveList can be replaced, so a caller
 * can swap the list after receiving the object. Each row in the list is read-only and mixes long
 * time values with string flags.
 */
package com.pelrolio.minecomponent.entity;

import java.util.List;

public class MineThreeHunredEntity {
    private long days;
    private String everyday;
    /**
     * Null until set, so callers should iterate it only after a null check.
     */
    private List<LiveListEntity> liveList;

    public long getDays() {
        return days;
    }

    public String getEveryday() {
        return everyday;
    }

    public void setEveryday(String everyday) {
        this.everyday = everyday;
    }

    public List<LiveListEntity> getLiveList() {
        return liveList;
    }

    /**
     * Stores the given list by reference, so later changes to the caller's list show up here as
     * well.
     */
    public void setLiveList(List<LiveListEntity> liveList) {
        this.liveList = liveList;
    }

    /**
     * One live-session row with getters only; its dates, durations and times are longs, while
     * isScore and isShowPercent are strings, so no conversion happens here.
     */
    public static class LiveListEntity {
        private String ccLiveId;
        private long endDate;
        private String isScore;
        private String isShowPercent;
        private long liveDuration;
        /**
         * liveId is an int while ccLiveId, recordId and roomId are strings, so the ids cannot be
         * compared or swapped without conversion.
         */
        private int liveId;
        private long liveTime;
        private String liveType;
        private String liveUrl;
        private String playbackUrl;
        private String recordId;
        private long replayTime;
        private String roomId;
        private String stageName;
        private long startDate;
        private String title;
        private String type;

        public String getCcLiveId() {
            return ccLiveId;
        }

        public long getEndDate() {
            return endDate;
        }

        public String getIsScore() {
            return isScore;
        }

        public String getIsShowPercent() {
            return isShowPercent;
        }

        public long getLiveDuration() {
            return liveDuration;
        }

        public int getLiveId() {
            return liveId;
        }

        public long getLiveTime() {
            return liveTime;
        }

        public String getLiveType() {
            return liveType;
        }

        public String getLiveUrl() {
            return liveUrl;
        }

        public String getPlaybackUrl() {
            return playbackUrl;
        }

        public String getRecordId() {
            return recordId;
        }

        public long getReplayTime() {
            return replayTime;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getStageName() {
            return stageName;
        }

        public long getStartDate() {
            return startDate;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
