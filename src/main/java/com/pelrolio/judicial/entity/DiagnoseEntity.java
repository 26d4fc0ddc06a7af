package com.pelrolio.judicial.entity;

/**
 * Holds a diagnosis time as a long and a start time as a String, readable only through getters.
 */
public class DiagnoseEntity {
    private long diagnosisTime;
    private String startTime;

    public long getDiagnosisTime() {
        return diagnosisTime;
    }

    public String getStartTime() {
        return startTime;
    }
}
