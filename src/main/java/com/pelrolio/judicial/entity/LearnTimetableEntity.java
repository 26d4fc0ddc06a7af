/*
 * Pairs a list of live course detail items with a list of exam entities. Both lists are stored by
 * reference and stay null until set. They are filled independently, so a caller may find one list
 * present and the other null.
 */
package com.pelrolio.judicial.entity;

import com.pelrolio.app.entity.LearnExamEntity;
import com.pelrolio.app.entity.live.BaseCourseDetailItemEntity;

import java.util.List;

/**
 * 补课列表实体类
 */

public class LearnTimetableEntity {
    private List<BaseCourseDetailItemEntity> liveList;
    private List<LearnExamEntity>  examList;//补课列表

    public List<BaseCourseDetailItemEntity> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<BaseCourseDetailItemEntity> liveList) {
        this.liveList = liveList;
    }

    public List<LearnExamEntity> getExamList() {
        return examList;
    }

    public void setExamList(List<LearnExamEntity> examList) {
        this.examList = examList;
    }
}
