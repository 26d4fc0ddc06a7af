/*
 * Holds eight read-only strings for a prize history entry: dates, state, type, an update flag and
 * ids. Nothing here assigns them.
 */
package com.pelrolio.minecomponent.entity;

public class MinePrizeHistoryEntity {
    private String endDate;
    private String id;
    /**
     * A string flag, so callers compare its text.
     */
    private String ifUpdate;
    private String prizeName;
    private String pxcpId;
    private String startDate;
    private String state;
    private String type;

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public String getIfUpdate() {
        return ifUpdate;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public String getPxcpId() {
        return pxcpId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getState() {
        return state;
    }

    public String getType() {
        return type;
    }
}
