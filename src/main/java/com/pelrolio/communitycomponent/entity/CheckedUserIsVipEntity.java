/*
 * Holds three membership flags as strings rather than booleans, so callers compare text values.
 * Each flag is null until set, and nothing here converts or validates them.
 */
package com.pelrolio.communitycomponent.entity;

public class CheckedUserIsVipEntity {
    private String isVip;//是否全科vip
    private String zgVip;//主观题VIP
    private String kgVip;//客观题VIP

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getZgVip() {
        return zgVip;
    }

    public void setZgVip(String zgVip) {
        this.zgVip = zgVip;
    }

    public String getKgVip() {
        return kgVip;
    }

    public void setKgVip(String kgVip) {
        this.kgVip = kgVip;
    }
}
