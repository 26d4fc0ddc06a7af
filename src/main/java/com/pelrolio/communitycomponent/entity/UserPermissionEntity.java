/*
 * Maps a permissions response to flags. Gson fills each field from the upper-case JSON key named
 * in its @SerializedName, and each has-method turns one field into a boolean that is true only
 * when the value is exactly the string "1". A missing key leaves the field null, which reads as
 * false, as do "0" and any other text. The getters and setters expose the raw strings, so setting
 * "1" makes the matching has-method return true.
 */
package com.pelrolio.communitycomponent.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * @description :用户权限开通情况
 */
public class UserPermissionEntity {
    /**
     * ZGMS : 1
     * KGXXB : 1
     * ZXAI : 1
     * KGVIP : 1
     * KGMK : 1
     * KGWS : 1
     * ZGXXB : 1
     * ZGMK : 1
     * MNAI : 1
     * ZTAI : 1
     * KGMS : 1
     * ZGVIP : 1
     */

    @SerializedName("ZGMS")
    private String zGMS;
    @SerializedName("KGXXB")
    private String kGXXB;
    @SerializedName("ZXAI")
    private String zXAI;
    @SerializedName("KGVIP")
    private String kGVIP;
    @SerializedName("KGMK")
    private String kGMK;
    @SerializedName("KGWS")
    private String kGWS;
    @SerializedName("ZGWS")
    private String zGWS;
    @SerializedName("ZGXXB")
    private String zGXXB;
    @SerializedName("ZGMK")
    private String zGMK;
    @SerializedName("MNAI")
    private String mNAI;
    @SerializedName("ZTAI")
    private String zTAI;
    @SerializedName("KGMS")
    private String kGMS;
    @SerializedName("ZGVIP")
    private String zGVIP;
    private String JYB;

    /**
     * TextUtils.equals accepts null on either side, so a null field gives false rather than an
     * exception; "1" gives true, while "0" or " 1" gives false.
     */
    public boolean hasZGVIP() {
        return TextUtils.equals(zGVIP, "1");
    }

    public boolean hasZGMS() {
        return TextUtils.equals(zGMS, "1");
    }

    public boolean hasKGXXB() {
        return TextUtils.equals(kGXXB, "1");
    }

    public boolean hasZXAI() {
        return TextUtils.equals(zXAI, "1");
    }

    public boolean hasKGVIP() {
        return TextUtils.equals(kGVIP, "1");
    }

    public boolean hasKGMK() {
        return TextUtils.equals(kGMK, "1");
    }

    public boolean hasKGWS() {
        return TextUtils.equals(kGWS, "1");
    }

    public boolean hasZGXXB() {
        return TextUtils.equals(zGXXB, "1");
    }

    public boolean hasZGMK() {
        return TextUtils.equals(zGMK, "1");
    }

    public boolean hasMNAI() {
        return TextUtils.equals(mNAI, "1");
    }

    public boolean hasZTAI() {
        return TextUtils.equals(zTAI, "1");
    }

    public boolean hasKGMS() {
        return TextUtils.equals(kGMS, "1");
    }


    /**
     * Same exact-"1" test as the others, applied to the ZGWS key.
     */
    public boolean hasZGWS() {
        return TextUtils.equals(zGWS, "1");
    }


    /**
     * Getters return the stored text unchanged, or null if the key was absent, so they can tell a
     * missing key from "0" where the has-methods cannot.
     */
    public String getZGMS() {
        return zGMS;
    }

    public void setZGMS(String zGMS) {
        this.zGMS = zGMS;
    }

    public String getKGXXB() {
        return kGXXB;
    }

    public void setKGXXB(String kGXXB) {
        this.kGXXB = kGXXB;
    }

    public String getZXAI() {
        return zXAI;
    }

    public void setZXAI(String zXAI) {
        this.zXAI = zXAI;
    }

    public String getKGVIP() {
        return kGVIP;
    }

    public void setKGVIP(String kGVIP) {
        this.kGVIP = kGVIP;
    }

    public String getKGMK() {
        return kGMK;
    }

    public void setKGMK(String kGMK) {
        this.kGMK = kGMK;
    }

    public String getKGWS() {
        return kGWS;
    }

    public void setKGWS(String kGWS) {
        this.kGWS = kGWS;
    }

    public String getZGWS() {
        return zGWS;
    }

    public void setZGWS(String zGWS) {
        this.zGWS = zGWS;
    }

    public String getZGXXB() {
        return zGXXB;
    }

    public void setZGXXB(String zGXXB) {
        this.zGXXB = zGXXB;
    }

    public String getZGMK() {
        return zGMK;
    }

    public void setZGMK(String zGMK) {
        this.zGMK = zGMK;
    }

    public String getMNAI() {
        return mNAI;
    }

    public void setMNAI(String mNAI) {
        this.mNAI = mNAI;
    }

    public String getZTAI() {
        return zTAI;
    }

    public void setZTAI(String zTAI) {
        this.zTAI = zTAI;
    }

    public String getKGMS() {
        return kGMS;
    }

    public void setKGMS(String kGMS) {
        this.kGMS = kGMS;
    }

    public String getZGVIP() {
        return zGVIP;
    }

    public void setZGVIP(String zGVIP) {
        this.zGVIP = zGVIP;
    }

    public String getJYB() {
        return JYB;
    }

    /**
     * The parameter shadows the field, so the this. prefix is needed for the assignment to reach
     * the field.
     */
    public void setJYB(String JYB) {
        this.JYB = JYB;
    }
}
