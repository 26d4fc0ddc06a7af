/*
 * Holds one year string and a selected flag, both read and written through plain getters and
 * setters; select starts false.
 */
package com.pelrolio.communitycomponent.entity;

public class DialogSelectYearEntity {
    private String year;
    private boolean select;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
