/*
 * Read-only list item of id, name, remarks and two counts, answerCount and allCount. Both counts
 * are strings, so they need parsing before any arithmetic.
 */
package com.pelrolio.communitycomponent.entity;

public class ObjectiveListEntity {
    private String id;
    private String name;
    private String remarks;
    private String answerCount;
    private String allCount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public String getAllCount() {
        return allCount;
    }
}
