/*
 * Describes one home-screen menu item with its code, jump URL, show flag and count. It also holds
 * a nested list of second-level entries, each with its own code, jump URL, picture and two remark
 * strings.
 */
package com.pelrolio.judicial.entity;

import java.util.List;

public class HomeFragmentFunctionEntity {
    private String id;
    private String name;
    private String code;
    private String jumpUrl;
    private String showFlag;
    /**
     * Primitive int, so it reads 0 rather than null when absent.
     */
    private int showNum;
    /**
     * Returned as the same list reference, and null when never assigned.
     */
    private List<TwoMenuListBean> twoMenuList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getShowFlag() {
        return showFlag;
    }

    public int getShowNum() {
        return showNum;
    }

    public List<TwoMenuListBean> getTwoMenuList() {
        return twoMenuList;
    }

    /**
     * Second-level entry; unlike its parent it has a picture and remarks but no show flag or
     * count.
     */
    public static class TwoMenuListBean {
        private String name;
        private String code;
        private String jumpUrl;
        private String pic;
        private String remarks;
        private String remarks2;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getPic() {
            return pic;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getRemarks2() {
            return remarks2;
        }
    }
}
