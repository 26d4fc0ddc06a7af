/*
 * Read-only course type plus a list of videos. This VideoListBean differs from the search one by
 * having a long videoTime in place of an image.
 */
package com.pelrolio.mediacomponent.entity;

import java.util.List;

public class MediaTeacherPhaseListEntity {
    private String courseType;
    private List<VideoListBean> videoList;

    public String getCourseType() {
        return courseType;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public static class VideoListBean {
        private String id;
        private String classId;
        private String name;
        /**
         * A long that defaults to 0 when the value is never filled.
         */
        private long videoTime;

        public String getId() {
            return id;
        }

        public String getClassId() {
            return classId;
        }

        public String getName() {
            return name;
        }

        public long getVideoTime() {
            return videoTime;
        }
    }
}
