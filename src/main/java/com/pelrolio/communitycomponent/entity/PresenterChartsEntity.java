/*
 * Carries four lists with no logic tying them together: score entries, two series of
 * ChartCoordinateEntity points and PaperEntity papers. Each setter stores the caller's list
 * reference directly, so later changes to that list show through the matching getter, and every
 * list is null until it is set.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.ArrayList;

public class PresenterChartsEntity {
    //成绩列表
    private ArrayList<ChartsScoreEntity> scoreList;
    //用来统计战绩盈利信息的坐标系
    private ArrayList<ChartCoordinateEntity> ylMaps;
    //用来统计战绩封顶信息的坐标系
    private ArrayList<ChartCoordinateEntity> cgMaps;
    //试卷
    private ArrayList<PaperEntity> papers;

    public ArrayList<ChartsScoreEntity> getScoreList() {
        return scoreList;
    }

    public void setScoreList(ArrayList<ChartsScoreEntity> scoreList) {
        this.scoreList = scoreList;
    }

    /**
     * ylMaps and cgMaps have the same element type, so only the field a list is stored in tells
     * the two coordinate series apart; swapping the setter calls would compile without error.
     */
    public ArrayList<ChartCoordinateEntity> getYlMaps() {
        return ylMaps;
    }

    public void setYlMaps(ArrayList<ChartCoordinateEntity> ylMaps) {
        this.ylMaps = ylMaps;
    }

    public ArrayList<ChartCoordinateEntity> getCgMaps() {
        return cgMaps;
    }

    public void setCgMaps(ArrayList<ChartCoordinateEntity> cgMaps) {
        this.cgMaps = cgMaps;
    }

    public ArrayList<PaperEntity> getPapers() {
        return papers;
    }

    public void setPapers(ArrayList<PaperEntity> papers) {
        this.papers = papers;
    }
}
