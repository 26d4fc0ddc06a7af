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
        private String videoTime;
        private String playTime;

        public String getClassId() {
            return classId;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getName() {
            return name;
        }

        public String getVideoTime() {
            return videoTime;
        }

        public String getPlayTime() {
            return playTime;
        }
    }
}
