/*
 * Read-only splash payload holding an int guoerGold and a list of StartImListBean, each with one
 * image URL. SplashActivity displays only the first image of the first entry.
 */
package com.pelrolio.judicial.entity;

import java.util.ArrayList;

public class SplashEntity {
    private int guoerGold;
    private ArrayList<StartImListBean> startImList;

    public int getGuoerGold() {
        return guoerGold;
    }

    public ArrayList<StartImListBean> getStartImList() {
        return startImList;
    }

    public static class StartImListBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
