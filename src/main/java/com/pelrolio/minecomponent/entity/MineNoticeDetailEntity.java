/*
 * Holds a read-only title and details string that nothing here assigns.
 */
package com.pelrolio.minecomponent.entity;

public class MineNoticeDetailEntity {
    private String details;
    private String title;

    public String getDetails() {
        return details;
    }

    public String getTitle() {
        return title;
    }
}
