/*
 * Read-only history row with createDate, je, roleName, sytj and type, all strings that stay null
 * unless set by reflection.
 */
package com.pelrolio.minecomponent.entity;

public class MineActivationHistoryEntity {
    private String createDate;
    private String je;
    private String roleName;
    private String sytj;
    private String type;

    public String getCreateDate() {
        return createDate;
    }

    public String getJe() {
        return je;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getSytj() {
        return sytj;
    }

    public String getType() {
        return type;
    }
}
