/*
 * Gathers seven strings for a request about an answer: content, append, collect and satisfaction
 * flags, and question, teacher and user ids. There are only setters, so values leave the object
 * only through something that reads the private fields, such as a serializer.
 */
package com.pelrolio.minecomponent.entity;

public class MineRequestAnswerDetailEntity {
    private String content;
    /**
     * Flags are strings, not booleans, so the caller chooses their text form.
     */
    private String ifAppend;
    private String ifCollect;
    private String questionId;
    private String satisfy;
    private String teacherId;
    private String userId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setIfAppend(String ifAppend) {
        this.ifAppend = ifAppend;
    }

    public void setIfCollect(String ifCollect) {
        this.ifCollect = ifCollect;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setSatisfy(String satisfy) {
        this.satisfy = satisfy;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
