/*
 * Wraps a single exam-time string, kept as text rather than a parsed date.
 */
package com.pelrolio.judicial.entity;

public class HomeNumEntity {
    private String examTime;

    public String getExamTime() {
        return examTime;
    }
}
