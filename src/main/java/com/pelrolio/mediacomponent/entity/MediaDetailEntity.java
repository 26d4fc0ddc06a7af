/*
 * Holds the details of a class: header fields, ad fields, and banner, tab and lesson lists, with
 * only getters on the outer type. The nested lesson type is the mutable part: setters keep its
 * playback positions, duration, download status and selection flag. Its getVideo picks the stream
 * URL for a requested definition and falls back to the full video.
 */
package com.pelrolio.mediacomponent.entity;

import java.util.List;

/**
 * A free class as the details call returns it: header, ads, tabs, banners and its lessons.
 */
public class MediaDetailEntity {
    private String phaseName;
    private String phaseId;
    private String courseType;
    private String lawName;
    private String lawId;
    private String year;
    private String teacherId;
    private String teacherName;
    private String showImage;
    private String classImage;
    private String videoNum;
    private String bookId;
    private String adType;
    private String adLink;
    private String adImage;
    private String g1;
    private String g2;
    private int gt1;
    private int gt2;
    private int vt1;
    private String pmdName;
    private String testPower;
    private String unlockType;
    private String unlockLink;
    private List<BannerBean> bannerList;
    private List<TabListBean> tabList;
    /**
     * Lessons in the order received; list adapters address them by position.
     */
    private List<VideoListBean> videoList;

    public String getPhaseName() {
        return phaseName;
    }

    public String getPhaseId() {
        return phaseId;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getLawName() {
        return lawName;
    }

    public String getLawId() {
        return lawId;
    }

    public String getYear() {
        return year;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getShowImage() {
        return showImage;
    }

    public String getClassImage() {
        return classImage;
    }

    public String getVideoNum() {
        return videoNum;
    }

    public String getBookId() {
        return bookId;
    }

    public String getAdType() {
        return adType;
    }

    public String getAdLink() {
        return adLink;
    }

    public String getAdImage() {
        return adImage;
    }

    public String getG1() {
        return g1;
    }

    public String getG2() {
        return g2;
    }

    public int getGt1() {
        return gt1;
    }

    public int getGt2() {
        return gt2;
    }

    public int getVt1() {
        return vt1;
    }

    public String getPmdName() {
        return pmdName;
    }

    public String getTestPower() {
        return testPower;
    }

    public String getUnlockType() {
        return unlockType;
    }

    public String getUnlockLink() {
        return unlockLink;
    }

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public List<TabListBean> getTabList() {
        return tabList;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    /**
     * One lesson. Positions and duration are kept in memory for resuming; playTime is in seconds.
     */
    public static class VideoListBean {
        private String id;
        private String name;
        private String zhangName;
        private String video;
        /**
         * Alternate URL that getVideo returns for the 720 definition when it is non-empty.
         */
        private String dlVideo;
        private String audio;
        /**
         * Read by MediaPlayerListAdapter and formatted for the row's duration text.
         */
        private long videoTime;
        private long playTime;
        /**
         * Positions and duration have setters only. They live in memory on this object, and a
         * freshly filled object starts at 0.
         */
        private long videoPosition;
        private long audioPosition;
        private long mediaDuration;
        /**
         * A free string; no values are checked here.
         */
        private String downloadStatus;
        /**
         * False until setSelect(true) is called.
         */
        private boolean isSelect;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getZhangName() {
            return zhangName;
        }

        public String getDlVideo() {
            return dlVideo;
        }

        public String getAudio() {
            return audio;
        }

        public long getVideoTime() {
            return videoTime;
        }

        public long getPlayTime() {
            return playTime;
        }

        public void setPlayTime(long playTime) {
            this.playTime = playTime;
        }

        public long getVideoPosition() {
            return videoPosition;
        }

        public void setVideoPosition(long videoPosition) {
            this.videoPosition = videoPosition;
        }

        public long getAudioPosition() {
            return audioPosition;
        }

        public void setAudioPosition(long audioPosition) {
            this.audioPosition = audioPosition;
        }

        public long getMediaDuration() {
            return mediaDuration;
        }

        public void setMediaDuration(long mediaDuration) {
            this.mediaDuration = mediaDuration;
        }

        public String getDownloadStatus() {
            return downloadStatus;
        }

        public void setDownloadStatus(String downloadStatus) {
            this.downloadStatus = downloadStatus;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            this.isSelect = select;
        }

        /**
         * The stream for a definition: "definition_720" (PublicCode.DEFINITION_720) plays the lighter
         * download copy when there is one; every other definition plays the full video.
         */
        public String getVideo(String definition) {
            // Both null and empty are checked, so an empty download URL falls back to the full
            // video. For example, definition "definition_720" with dlVideo "" returns video.
            if ("definition_720".equals(definition) && dlVideo != null && dlVideo.length() > 0) {
                return dlVideo;
            }
            // Also reached for a null definition, since equals is called on the literal.
            return video;
        }
    }

    /**
     * Banner with an image URL, a target link and a type string, all read through getters.
     */
    public static class BannerBean {
        private String imgUrl;
        private String detailsLink;
        private String type;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getDetailsLink() {
            return detailsLink;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * type: 1 list, 2 materials, 3 study web page, 4 tests, 5 questions.
     */
    public static class TabListBean {
        private String name;
        /**
         * Kept as a string, so checks against the codes in the class comment are string
         * comparisons.
         */
        private String type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
