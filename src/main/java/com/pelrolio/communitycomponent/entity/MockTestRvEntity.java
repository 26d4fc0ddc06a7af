package com.pelrolio.communitycomponent.entity;

import java.util.ArrayList;

public class MockTestRvEntity {
    private String name;
    private String type;
    private ArrayList<MockTestRvEntity.ListBean> list;
    private ArrayList<MockTestRvEntity.ListBean2> list2;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public ArrayList<MockTestRvEntity.ListBean> getList() {
        return list;
    }

    public ArrayList<MockTestRvEntity.ListBean2> getList2() {
        return list2;
    }

    public static class ListBean {
        private String title;
        private MockTestRvEntity.ListBean.DataBean data;

        public String getTitle() {
            return title;
        }

        public MockTestRvEntity.ListBean.DataBean getData() {
            return data;
        }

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
