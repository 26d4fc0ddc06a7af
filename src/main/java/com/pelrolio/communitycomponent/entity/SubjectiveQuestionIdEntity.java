/*
 * Carries a question id plus two status flags, all held as strings rather than booleans, so
 * callers must compare text values to test a flag.
 */
package com.pelrolio.communitycomponent.entity;

public class SubjectiveQuestionIdEntity {
    private String id;//题目Id
    private String isCol;//是否已收藏
    private String isOption;//是否做过

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsCol() {
        return isCol;
    }

    public void setIsCol(String isCol) {
        this.isCol = isCol;
    }

    public String getIsOption() {
        return isOption;
    }

    public void setIsOption(String isOption) {
        this.isOption = isOption;
    }

    /**
     * Null fields print inside the quotes as the text null, for example id='null'.
     */
    @Override
    public String toString() {
        return "SubjectiveQuestionIdEntity{" +
                "id='" + id + '\'' +
                ", isCol='" + isCol + '\'' +
                ", isOption='" + isOption + '\'' +
                '}';
    }
}
