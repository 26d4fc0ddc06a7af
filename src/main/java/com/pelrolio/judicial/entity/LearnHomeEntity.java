/*
 * Models a learning home page: a customer-service value, a DY permission string and tip flag, a
 * list of live course items, and a list of tabs. Each tab carries a jump URL, a param and its own
 * list of data items. The data items are the only mutable part: their download flag and absolute
 * path have setters, which lets local file state be recorded on the item next to its loaded
 * fields.
 */
package com.pelrolio.judicial.entity;

import com.pelrolio.app.entity.live.BaseCourseDetailItemEntity;

import java.util.List;

public class LearnHomeEntity {
    private String customerService;
    private String DYPermission;
    /**
     * An int flag, unlike DYPermission, which is a String; an unset value reads 0.
     */
    private int DYIsShowTip;
    /**
     * The items reuse the base course detail type from another package.
     */
    private List<BaseCourseDetailItemEntity> liveList;
    private List<TabListBean> tabList;

    public String getCustomerService() {
        return customerService;
    }

    public String getDYPermission() {
        return DYPermission;
    }

    public int getDYIsShowTip() {
        return DYIsShowTip;
    }

    public List<BaseCourseDetailItemEntity> getLiveList() {
        return liveList;
    }

    public List<TabListBean> getTabList() {
        return tabList;
    }

    /**
     * One tab: name, code, jump URL, an isAddQW string and a param, together with its own item
     * list.
     */
    public static class TabListBean {
        private String name;
        private String code;
        private String jumpUrl;
        private String isAddQW;
        private String param;
        private List<DataListBean> dataList;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getIsAddQW() {
            return isAddQW;
        }

        public String getParam() {
            return param;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * One item in a tab; most fields are strings, including flags such as isSparta and
         * isCollection.
         */
        public static class DataListBean {
            private String isSparta;
            private String id;
            private String name;
            private String url;
            private String endDate;
            private String learnedPer;
            private String zkg;
            private String pubDate;
            private String isCollection;
            /**
             * Primitive boolean, false until setDownload is called.
             */
            private boolean download;
            private String absolutePath;

            public String getIsSparta() {
                return isSparta;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getLearnedPer() {
                return learnedPer;
            }

            public String getZkg() {
                return zkg;
            }

            public String getPubDate() {
                return pubDate;
            }

            public String getIsCollection() {
                return isCollection;
            }

            public boolean isDownload() {
                return download;
            }

            /**
             * Changes only the flag; absolutePath is set separately, so the two can disagree until
             * both are written.
             */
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
}
