/*
 * Plain data record for one refund, carrying amounts, status values, remarks, times and ids, with
 * a getter and setter per field and no logic of its own. Every getter returns the field unchanged,
 * so unset String fields come back as null and unset numeric fields as 0. Times such as refundTime
 * and shTime stay strings; nothing in this class parses them.
 */
package com.pelrolio.minecomponent.entity;

/**
 * No constructor is declared, so instances start from the implicit no-argument constructor and are
 * filled through the setters.
 */
public class MineRefundInfoEntity {
    private String bjFlag;
    private String id;
    private String kfRemark;
    private String pic;
    /**
     * Postage and the two refund amounts are float, so decimal money values are held only
     * approximately. For example, 0.1f is not exactly one tenth, and adding several amounts can
     * show rounding in the last digits.
     */
    private float postage;
    /**
     * refundMoney and refundMoneyApply are two independent values; nothing here derives one from
     * the other.
     */
    private float refundMoney;
    private float refundMoneyApply;
    private String refundTime;
    private String remark;
    private String sfbhkd;
    private String sftyf;
    private String shTime;
    private String shzt;
    /**
     * This is a primitive int, so a value never set reads as 0 rather than null.
     */
    private int sl;
    private String status;
    private String tfyy;
    private String tid;
    private String type;
    private String userId;

    public String getBjFlag() {
        return this.bjFlag;
    }

    public void setBjFlag(String bjFlag) {
        this.bjFlag = bjFlag;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKfRemark() {
        return this.kfRemark;
    }

    public void setKfRemark(String kfRemark) {
        this.kfRemark = kfRemark;
    }

    public String getPic() {
        return this.pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public float getPostage() {
        return this.postage;
    }

    public void setPostage(float postage) {
        this.postage = postage;
    }

    public float getRefundMoney() {
        return this.refundMoney;
    }

    public void setRefundMoney(float refundMoney) {
        this.refundMoney = refundMoney;
    }

    public float getRefundMoneyApply() {
        return this.refundMoneyApply;
    }

    public void setRefundMoneyApply(float refundMoneyApply) {
        this.refundMoneyApply = refundMoneyApply;
    }

    public String getRefundTime() {
        return this.refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSfbhkd() {
        return this.sfbhkd;
    }

    public void setSfbhkd(String sfbhkd) {
        this.sfbhkd = sfbhkd;
    }

    public String getSftyf() {
        return this.sftyf;
    }

    public void setSftyf(String sftyf) {
        this.sftyf = sftyf;
    }

    public String getShTime() {
        return this.shTime;
    }

    public void setShTime(String shTime) {
        this.shTime = shTime;
    }

    public String getShzt() {
        return this.shzt;
    }

    public void setShzt(String shzt) {
        this.shzt = shzt;
    }

    public int getSl() {
        return this.sl;
    }

    public void setSl(int sl) {
        this.sl = sl;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTfyy() {
        return this.tfyy;
    }

    public void setTfyy(String tfyy) {
        this.tfyy = tfyy;
    }

    public String getTid() {
        return this.tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
