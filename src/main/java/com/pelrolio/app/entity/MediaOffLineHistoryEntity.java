/*
 * Carries a list of SubmitEntity records, each holding a live id, a room id and two long counters,
 * playTime and learnTime.
 */
package com.pelrolio.app.entity;

import java.util.List;

/**
 * 离线
 */

public class MediaOffLineHistoryEntity {
    private List<SubmitEntity> submitList;

    public List<SubmitEntity> getSubmitList() {
        return submitList;
    }

    public void setSubmitList(List<SubmitEntity> submitList) {
        this.submitList = submitList;
    }

    /**
     * Plain mutable record; both long fields start at 0 and both ids start as null until set.
     */
    public static class SubmitEntity {
        private String liveId;
        private String roomId;
        private long playTime;
        private long learnTime;

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public long getPlayTime() {
            return playTime;
        }

        public void setPlayTime(long playTime) {
            this.playTime = playTime;
        }

        public long getLearnTime() {
            return learnTime;
        }

        public void setLearnTime(long learnTime) {
            this.learnTime = learnTime;
        }
    }
}
