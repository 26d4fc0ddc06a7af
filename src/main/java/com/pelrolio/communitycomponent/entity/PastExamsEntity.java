/*
 * Groups PastExamPartEntity items under a year string; getSubList returns the stored list itself,
 * which may be null.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.List;

public class PastExamsEntity {
    private String year;
    private List<PastExamPartEntity> subList;

    public String getYear() {
        return year;
    }

    public List<PastExamPartEntity> getSubList() {
        return subList;
    }
}
