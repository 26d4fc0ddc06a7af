/*
 * Wraps a list of notice entries, each with an id, title and creation date, all of them read-only
 * strings.
 */
package com.pelrolio.minecomponent.entity;

import java.util.List;

public class MineNoticeEntity {
    /**
     * Null unless filled from outside this class, so guard against it before iterating.
     */
    private List<BjNoticeListBean> bjNoticeList;

    public List<BjNoticeListBean> getBjNoticeList() {
        return bjNoticeList;
    }

    /**
     * The static nested class needs no outer instance, so each entry can be created by itself.
     */
    public static class BjNoticeListBean {
        private String createDate;
        private String id;
        private String title;

        public String getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
