/*
 * Read-only from outside: a private String id with a getter and no setter.
 */
package com.pelrolio.communitycomponent.entity;

public class AnswerReportCollectionEntity {
    private String id;

    public String getId() {
        return id;
    }
}
