/*
 * Gathers recommendation data that is read together. It holds six banner lists (sjkList, msList,
 * kfList, wsList, gdmsList, classList), two SjkMoreEntity objects, a HomeKfEntity, a
 * HomeLiveEntity, and the strings studyCount and studyGroup. Field declarations are scattered
 * between the accessors rather than grouped at the top, so scan the whole class when adding or
 * renaming one. Every accessor just stores or returns the reference with no default value, so any
 * absent part reads as null.
 */
package com.pelrolio.judicial.entity;

import java.util.ArrayList;

public class RecommendBannerListEntity {
    private ArrayList<RecommendBannerEntity> sjkList;
    private ArrayList<RecommendBannerEntity> msList;
    private ArrayList<RecommendBannerEntity> kfList;
    /**
     * kfFlag is an object rather than a boolean, so a missing value arrives as null instead of
     * false and must be null-checked before use.
     */
    private HomeKfEntity  kfFlag;
    /**
     * xxbMore and sjkMore share the SjkMoreEntity type but are separate fields, so setting one
     * leaves the other untouched.
     */
    private SjkMoreEntity xxbMore;
    private SjkMoreEntity sjkMore;//蚁考之家更多返回实体类

    public String getStudyCount() {
        return studyCount;
    }

    public void setStudyCount(String studyCount) {
        this.studyCount = studyCount;
    }

    /**
     * studyCount is kept as a string rather than a number, so callers parse it before doing any
     * arithmetic or comparison.
     */
    private String studyCount;
    private ArrayList<RecommendBannerEntity> wsList;

    public ArrayList<RecommendBannerEntity> getGdmsList() {
        return gdmsList;
    }

    public void setGdmsList(ArrayList<RecommendBannerEntity> gdmsList) {
        this.gdmsList = gdmsList;
    }

    private ArrayList<RecommendBannerEntity> gdmsList;
    private String studyGroup;
    private HomeLiveEntity liveRoom;

    public HomeLiveEntity getLiveRoom() {
        return liveRoom;
    }

    public void setLiveRoom(HomeLiveEntity liveRoom) {
        this.liveRoom = liveRoom;
    }

    public SjkMoreEntity getXxbMore() {
        return xxbMore;
    }

    public void setXxbMore(SjkMoreEntity xxbMore) {
        this.xxbMore = xxbMore;
    }

    public HomeKfEntity getKfFlag() {
        return kfFlag;
    }

    public void setKfFlag(HomeKfEntity kfFlag) {
        this.kfFlag = kfFlag;
    }

    public String getStudyGroup() {
        return studyGroup;
    }

    public void setStudyGroup(String studyGroup) {
        this.studyGroup = studyGroup;
    }

    public ArrayList<RecommendBannerEntity> getKfList() {
        return kfList;
    }

    public void setKfList(ArrayList<RecommendBannerEntity> kfList) {
        this.kfList = kfList;
    }

    public ArrayList<RecommendBannerEntity> getWsList() {
        return wsList;
    }

    public void setWsList(ArrayList<RecommendBannerEntity> wsList) {
        this.wsList = wsList;
    }

    public ArrayList<RecommendBannerEntity> getSjkList() {
        return sjkList;
    }

    public void setSjkList(ArrayList<RecommendBannerEntity> sjkList) {
        this.sjkList = sjkList;
    }

    public ArrayList<RecommendBannerEntity> getMsList() {
        return msList;
    }

    public void setMsList(ArrayList<RecommendBannerEntity> msList) {
        this.msList = msList;
    }

    public ArrayList<RecommendBannerEntity> getClassList() {
        return classList;
    }

    public void setClassList(ArrayList<RecommendBannerEntity> classList) {
        this.classList = classList;
    }

    private ArrayList<RecommendBannerEntity> classList;


    public SjkMoreEntity getSjkMore() {
        return sjkMore;
    }

    public void setSjkMore(SjkMoreEntity sjkMore) {
        this.sjkMore = sjkMore;
    }
}
