/*
 * Holds two filter lists of the same item type, so stages and laws can be shown and ticked by the
 * same code. Each item carries an id, a display name and a mutable select flag. Both lists start
 * as null and are filled only through the setters.
 */
package com.pelrolio.library.entity;

import java.util.List;

/**
 * The filters of a course list: its stages and its laws.
 */
public class LearnCourseDetailScreenEntity {

    private List<StageListBean> stageList;
    private List<StageListBean> lawList;

    public List<StageListBean> getStageList() {
        return stageList;
    }

    public void setStageList(List<StageListBean> stageList) {
        this.stageList = stageList;
    }

    public List<StageListBean> getLawList() {
        return lawList;
    }

    public void setLawList(List<StageListBean> lawList) {
        this.lawList = lawList;
    }

    /** A stage or law that can be ticked as a filter. */
    public static class StageListBean {

        private String id;
        private String name;
        /**
         * Starts false, so nothing is ticked until setSelect(true) is called on an item.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
