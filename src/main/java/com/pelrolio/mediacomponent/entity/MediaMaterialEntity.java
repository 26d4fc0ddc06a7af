/*
 * Holds a list of material entries. Each entry carries a read-only title, free flag and download
 * url, plus two mutable fields that record local download state.
 */
package com.pelrolio.mediacomponent.entity;

import java.util.List;

public class MediaMaterialEntity {
    private List<DataBean> zlList;

    public List<DataBean> getZlList() {
        return zlList;
    }

    /**
     * A material file; download and absolutePath are filled in locally once it is downloaded.
     */
    public static class DataBean {
        private String title;
        /**
         * A string flag returned as stored; nothing here interprets its value.
         */
        private String isFree;
        private String downLoadUrl;
        /**
         * Defaults to false and is not derived from absolutePath, which is set through its own
         * setter.
         */
        private boolean download;
        private String absolutePath;

        public String getTitle() {
            return title;
        }

        public String getIsFree() {
            return isFree;
        }

        public String getDownLoadUrl() {
            return downLoadUrl;
        }

        public boolean isDownload() {
            return download;
        }

        public void setDownload(boolean download) {
            this.download = download;
        }

        public String getAbsolutePath() {
            return absolutePath;
        }

        public void setAbsolutePath(String absolutePath) {
            this.absolutePath = absolutePath;
        }
    }
}
