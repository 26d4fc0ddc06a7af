package com.pelrolio.judicial.entity;

public class StrudyReportDataItemVO {
    private String x;

    public String getX() {
        return x;
    }
}
