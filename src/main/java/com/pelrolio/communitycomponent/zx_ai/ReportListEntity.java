/*
 * One report entry: title, submit date as a string, and uuid, read through getters only.
 */
package com.pelrolio.communitycomponent.zx_ai;

public class ReportListEntity {
    private String title;
    private String submitDate;
    private String uuid;

    public String getTitle() {
        return title;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public String getUuid() {
        return uuid;
    }
}
