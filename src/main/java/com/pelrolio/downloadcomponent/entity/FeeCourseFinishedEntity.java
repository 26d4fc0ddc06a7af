/*
 * Immutable tree of class, then stages, then subject names. It is built bottom-up through the
 * constructors, and nothing is added after construction.
 */
package com.pelrolio.downloadcomponent.entity;

import java.util.List;

/**
 * A paid class's finished downloads, grouped by stage and then by subject (law).
 */
public class FeeCourseFinishedEntity {
    private final String className;
    /**
     * The constructor keeps the caller's list as given, so later changes to that list show through
     * getStageList.
     */
    private final List<StageListBean> stageList;

    public FeeCourseFinishedEntity(String className, List<StageListBean> stageList) {
        this.className = className;
        this.stageList = stageList;
    }

    public String getClassName() {
        return className;
    }

    public List<StageListBean> getStageList() {
        return stageList;
    }

    public static class StageListBean {
        private final String stageName;
        private final List<LawListBean> lawList;

        public StageListBean(String stageName, List<LawListBean> lawList) {
            this.stageName = stageName;
            this.lawList = lawList;
        }

        public String getStageName() {
            return stageName;
        }

        public List<LawListBean> getLawList() {
            return lawList;
        }

        /**
         * A leaf that carries only the subject's name.
         */
        public static class LawListBean {
            private final String lawName;

            public LawListBean(String lawName) {
                this.lawName = lawName;
            }

            public String getLawName() {
                return lawName;
            }
        }
    }
}
