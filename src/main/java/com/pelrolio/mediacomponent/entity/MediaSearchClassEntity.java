/*
 * Read-only list of video rows; each row links to its class through classId and carries an image
 * url.
 */
package com.pelrolio.mediacomponent.entity;

import java.util.List;

public class MediaSearchClassEntity {
    private List<VideoListBean> videoList;

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    /**
     * Also the element type of MediaObjectiveListEntity's videoList, so changing its fields
     * changes both.
     */
    public static class VideoListBean {
        private String id;
        private String classId;
        private String name;
        private String videoImage;

        public String getId() {
            return id;
        }

        public String getClassId() {
            return classId;
        }

        public String getName() {
            return name;
        }

        public String getVideoImage() {
            return videoImage;
        }
    }
}
