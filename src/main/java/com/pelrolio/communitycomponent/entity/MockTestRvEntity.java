/*
 * Read-only tree: a named, typed group that holds two separate lists. The first is list, made of
 * ListBean entries, each with a title and a DataBean holding code and qway. The second is list2,
 * made of ListBean2 entries with permission, dates, name and id. Nothing here links the two lists.
 * Each getter returns its stored ArrayList, so any change a caller makes shows up in this object.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.ArrayList;

public class MockTestRvEntity {
    private String name;
    private String type;
    private ArrayList<ListBean> list;
    private ArrayList<ListBean2> list2;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public ArrayList<ListBean> getList() {
        return list;
    }

    public ArrayList<ListBean2> getList2() {
        return list2;
    }

    /**
     * A titled entry whose data field stays null if it is never filled, so callers of getData()
     * must check it before reading code or qway.
     */
    public static class ListBean {
        private String title;
        private ListBean.DataBean data;

        public String getTitle() {
            return title;
        }

        public ListBean.DataBean getData() {
            return data;
        }

        /**
         * Holds a code and qway pair, the same two strings that RequestMockTestQuestionIdEntity
         * can be set with.
         */
        public static class DataBean {
            private String code;
            private String qway;

            public String getCode() {
                return code;
            }

            public String getQway() {
                return qway;
            }
        }
    }

    /**
     * Entry with permission, startDate and endDate kept as plain strings, plus name and id; no
     * date parsing happens here.
     */
    public static class ListBean2 {
        private String permission;
        private String startDate;
        private String endDate;
        private String name;
        private String id;

        public String getPermission() {
            return permission;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
