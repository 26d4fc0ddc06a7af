/*
 * Holds one question set: its type name, content, id and list of questions, each with its own id
 * and content. There are only getters, so nothing in this class changes the values after they are
 * filled in.
 */
package com.pelrolio.communitycomponent.zx_ai;

import java.util.List;

public class DoQuestionEntity {
    private String typeName;
    private String content;
    private List<QuestionListBean> questionList;
    private String id;

    public String getTypeName() {
        return typeName;
    }

    public String getContent() {
        return content;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public String getId() {
        return id;
    }

    /**
     * One question of the set.
     */
    public static class QuestionListBean {
        private String id;
        private String content;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }
}
