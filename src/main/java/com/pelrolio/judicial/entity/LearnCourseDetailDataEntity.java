/*
 * Read-only course summary: id, name, zkg, end time, learned percentage, course and stage counts,
 * and the current stage.
 */
package com.pelrolio.judicial.entity;

public class LearnCourseDetailDataEntity {
    private String id;
    private String name;
    private String zkg;
    private String endTime;
    private String learnedPer;
    /**
     * The counts are ints and read 0 when unset, while the string fields read null.
     */
    private int courseNum;
    private int stageNum;
    private String currentStage;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getZkg() {
        return zkg;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * The percentage is kept as a string, so it must be parsed before any arithmetic.
     */
    public String getLearnedPer() {
        return learnedPer;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public int getStageNum() {
        return stageNum;
    }

    public String getCurrentStage() {
        return currentStage;
    }
}
