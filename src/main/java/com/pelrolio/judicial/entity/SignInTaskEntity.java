/*
 * Read-only sign-in task payload with two TaskBean lists, daily and user, plus banner entries and
 * a gold amount. Each TaskBean describes one task through its id, gold, state, title, des and
 * dayTimes. No setters exist, so the values are never assigned in this code.
 */
package com.pelrolio.judicial.entity;

import java.util.List;

public class SignInTaskEntity {
    private List<TaskBean> daily;
    private List<TaskBean> user;
    private List<SignInBannerEntity> banners;
    /**
     * This gold is a String, while TaskBean.gold is an int. The two must be converted before they
     * are compared or summed.
     */
    private String gold;

    public List<TaskBean> getDaily() {
        return daily;
    }

    public List<TaskBean> getUser() {
        return user;
    }

    public List<SignInBannerEntity> getBanners() {
        return banners;
    }

    public String getGold() {
        return gold;
    }

    /**
     * This class is static nested, so its instances exist without an enclosing SignInTaskEntity.
     */
    public static class TaskBean {
        private String id;
        private int gold;
        private String state;
        private String title;
        private String des;
        private int dayTimes;

        public String getId() {
            return id;
        }

        public int getGold() {
            return gold;
        }

        public String getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public String getDes() {
            return des;
        }

        public int getDayTimes() {
            return dayTimes;
        }
    }
}
