/*
 * Wraps a list of entries, each with content and a dayTime string, all read-only.
 */
package com.pelrolio.minecomponent.entity;

import java.util.List;

public class MinePracticeErrorQuestionEntity {
    /**
     * Null unless filled from outside this class.
     */
    private List<QtListBean> qtList;

    public List<QtListBean> getQtList() {
        return qtList;
    }

    public static class QtListBean {
        private String content;
        private String dayTime;

        public String getContent() {
            return content;
        }

        public String getDayTime() {
            return dayTime;
        }
    }
}
