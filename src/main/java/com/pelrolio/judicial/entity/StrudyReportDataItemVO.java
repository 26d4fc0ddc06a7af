/*
 * One read-only chart point, made of a string x label and a float y value.
 */
package com.pelrolio.judicial.entity;

public class StrudyReportDataItemVO {
    private String x;
    private float y;

    public String getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
