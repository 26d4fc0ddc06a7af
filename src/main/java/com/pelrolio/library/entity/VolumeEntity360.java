/*
 * Wraps a list of exam volumes, each with an id, its display text in value, a question count, a
 * status code and three timing values. Every field is null or zero until set. No arithmetic is
 * done on the times here, so a caller that needs remaining time must combine countdown,
 * currentTime and examStartTime itself.
 */
package com.pelrolio.library.entity;

import java.util.List;

/**
 * The volumes (papers) of a 360 exam.
 */
public class VolumeEntity360 {

    private List<VolumeListBean> volumeList;

    public List<VolumeListBean> getVolumeList() {
        return volumeList;
    }

    public void setVolumeList(List<VolumeListBean> volumeList) {
        this.volumeList = volumeList;
    }

    /** One volume: its name, question count, whether it was done (exerciseStatus "2") and its timing. */
    public static class VolumeListBean {

        private String id;
        private String value;
        /**
         * Plain int, 0 until set.
         */
        private int qtNum;
        /**
         * Stored as a String, so checks against a status code need equals rather than ==; null
         * until set.
         */
        private String exerciseStatus;
        /**
         * The three times are plain longs defaulting to 0, so an unset value can't be told apart
         * from a real zero.
         */
        private long countdown;
        private long currentTime;
        private long examStartTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getQtNum() {
            return qtNum;
        }

        public void setQtNum(int qtNum) {
            this.qtNum = qtNum;
        }

        public String getExerciseStatus() {
            return exerciseStatus;
        }

        public void setExerciseStatus(String exerciseStatus) {
            this.exerciseStatus = exerciseStatus;
        }

        public long getCountdown() {
            return countdown;
        }

        public void setCountdown(long countdown) {
            this.countdown = countdown;
        }

        public long getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
        }

        public long getExamStartTime() {
            return examStartTime;
        }

        public void setExamStartTime(long examStartTime) {
            this.examStartTime = examStartTime;
        }
    }
}
