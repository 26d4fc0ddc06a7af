package com.pelrolio.mediacomponent.entity;

import java.util.List;

/**
 * A subjective question: material content and its blanks (tgs).
 */
public class PracticeSubjectiveQuestionEntity {
    private String id;
    private String content;
    private List<TgsBean> tgs;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public List<TgsBean> getTgs() {
        return tgs;
    }

    /**
     * answer holds the blank text the learner fills in; analysis the explanation shown after.
     */
    public static class TgsBean {
        private String content;
        private String answer;
        private String analysis;
        private List<String> ans;

        public String getContent() {
            return content;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public List<String> getAns() {
            return ans;
        }
    }
}
