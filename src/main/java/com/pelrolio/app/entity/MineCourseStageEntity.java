/*
 * Three-level tree: a class holds a list of stages, and each stage holds a list of subjects. Every
 * level is Serializable, so the whole tree can be passed at once. The class and each stage carry
 * their own select flag, and setting one flag changes no other.
 */
package com.pelrolio.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A class of my courses with its stages and their subjects.
 */
public class MineCourseStageEntity implements Serializable {
    private String id;
    private String name;
    /**
     * stageName is a separate string from the entries in stageList; nothing here keeps it matching
     * the selected stage.
     */
    private String stageName;
    private boolean select;
    /**
     * Null until set. getStageList returns the held list itself, so changes made through it change
     * this entity.
     */
    private List<StageListBean> stageList;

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

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<StageListBean> getStageList() {
        return stageList;
    }

    public void setStageList(List<StageListBean> stageList) {
        this.stageList = stageList;
    }

    /**
     * Static nested and Serializable, like LawListBean, so each stage serializes with its parent
     * without an outer-instance reference.
     */
    public static class StageListBean implements Serializable {
        private String id;
        private String name;
        private boolean select;
        private List<LawListBean> lawList;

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

        public List<LawListBean> getLawList() {
            return lawList;
        }

        public void setLawList(List<LawListBean> lawList) {
            this.lawList = lawList;
        }

        /**
         * Leaf level: just an id and a name per subject, with no select flag.
         */
        public static class LawListBean implements Serializable {
            private String id;
            private String name;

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
        }
    }
}
