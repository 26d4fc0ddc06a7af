/*
 * Read-only list of exam rows, each with an id, an exam name and the string flag iszt.
 */
package com.pelrolio.mediacomponent.entity;

import java.util.List;

public class MediaStageTestEntity {
    private List<ExamListBean> examList;

    public List<ExamListBean> getExamList() {
        return examList;
    }

    /**
     * iszt "1" means the test has been taken.
     */
    public static class ExamListBean {
        private String id;
        private String examName;
        /**
         * Kept as a string, not a boolean, and null when never filled.
         */
        private String iszt;

        public String getId() {
            return id;
        }

        public String getExamName() {
            return examName;
        }

        public String getIszt() {
            return iszt;
        }
    }
}
