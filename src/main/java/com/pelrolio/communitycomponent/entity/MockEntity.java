/*
 * Read-only record of thirteen fields: nine strings (name, status, startDate, endDate, permStatus,
 * remarks, id, type, year) and four ints (volumeNum and volume1 to volume3). There is no setter or
 * constructor, so nothing shown assigns these fields; unfilled ints read 0 and unfilled strings
 * read null.
 */
package com.pelrolio.communitycomponent.entity;

public class MockEntity {
    private String name;
    private int volumeNum;
    private String status;
    private String startDate;
    private String endDate;
    private String permStatus;
    private String remarks;
    private String id;
    private String type;
    /**
     * These three int counters sit beside volumeNum, and the class keeps no rule tying volumeNum
     * to them.
     */
    private int volume1;
    private int volume2;
    private int volume3;
    private String year;

    public String getName() {
        return name;
    }

    public int getVolumeNum() {
        return volumeNum;
    }

    public String getStatus() {
        return status;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPermStatus() {
        return permStatus;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public int getVolume1() {
        return volume1;
    }

    public int getVolume2() {
        return volume2;
    }

    public int getVolume3() {
        return volume3;
    }

    public String getYear() {
        return year;
    }
}
