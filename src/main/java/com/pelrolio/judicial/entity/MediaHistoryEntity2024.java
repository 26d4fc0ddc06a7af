/*
 * Wraps a list of play records, each with class and video ids, a name, and a video length and play
 * position as ints.
 */
package com.pelrolio.judicial.entity;

import java.util.List;

public class MediaHistoryEntity2024 {
    private List<PlayVideoListBean> playVideoList;

    public List<PlayVideoListBean> getPlayVideoList() {
        return playVideoList;
    }

    public static class PlayVideoListBean {
        private String classId;
        private String videoId;
        private String name;
        /**
         * Both ints default to 0, and nothing here ties them to a unit.
         */
        private int videoTime;
        private int playTime;

        public String getClassId() {
            return classId;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getName() {
            return name;
        }

        public int getVideoTime() {
            return videoTime;
        }

        public int getPlayTime() {
            return playTime;
        }
    }
}
