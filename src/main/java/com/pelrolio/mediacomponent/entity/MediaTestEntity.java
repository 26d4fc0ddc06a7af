/*
 * Read-only list of lesson test rows; each row carries an id, name, zhangName, a test link and two
 * string flags, powerFlag and isbg.
 */
package com.pelrolio.mediacomponent.entity;

import java.util.List;

public class MediaTestEntity {
    private List<VideoListBean> videoList;

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    /**
     * A lesson's test: testLink is empty when it has none; isbg "1" means a report exists.
     */
    public static class VideoListBean {
        private String id;
        private String name;
        private String zhangName;
        /**
         * An unset field is null rather than empty, so a check for "no test" should treat both
         * alike; TextUtils.isEmpty covers both cases.
         */
        private String testLink;
        private String powerFlag;
        private String isbg;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getZhangName() {
            return zhangName;
        }

        public String getTestLink() {
            return testLink;
        }

        public String getPowerFlag() {
            return powerFlag;
        }

        public String getIsbg() {
            return isbg;
        }
    }
}
