/*
 * Holds one order as plain mutable fields: identifiers and times as strings, status codes as ints,
 * money amounts as floats, and the ordered items as a list. Nothing is derived here. The paid
 * amount is stored as given, not computed from the payable amount, postage and discount.
 */
package com.pelrolio.minecomponent.entity;

import java.util.ArrayList;

/**
 * 我的订单
 */

public class MineOrderEntity {

    /**
     * 是否优惠
     */
    private int isYh;

    private String ly;
    private String id;
    /**
     * Primitive, so an order whose status was never set reads 0.
     */
    private int status;
    private String createTime;
    private String tid;
    private int syncInfoFlag;

    /**
     * 数据来源
     */
    private int source;
    /**
     * These amounts are floats, so a value such as 0.1 is held only approximately, and sums of
     * them can differ in the last digits.
     */
    private float yfje;//应付金额
    private float sfje;//实付金额
    private float postage;//邮费
    private float yhje;//优惠金额
    /**
     * Kept as an int code, apart from refundFlag, which is text. This class does not keep the two
     * consistent.
     */
    private int tkStatus;//退款状态
    /**
     * 是否退款
     */
    private String refundFlag;

    public int getIsYh() {
        return isYh;
    }

    public void setIsYh(int isYh) {
        this.isYh = isYh;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getLy() {
        return ly;
    }

    public void setLy(String ly) {
        this.ly = ly;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getSyncInfoFlag() {
        return syncInfoFlag;
    }

    public void setSyncInfoFlag(int syncInfoFlag) {
        this.syncInfoFlag = syncInfoFlag;
    }

    public float getYfje() {
        return yfje;
    }

    public void setYfje(float yfje) {
        this.yfje = yfje;
    }

    public float getPostage() {
        return postage;
    }

    public void setPostage(float postage) {
        this.postage = postage;
    }

    public float getYhje() {
        return yhje;
    }

    public void setYhje(float yhje) {
        this.yhje = yhje;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getSfje() {
        return sfje;
    }

    public void setSfje(float sfje) {
        this.sfje = sfje;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTkStatus() {
        return tkStatus;
    }

    public void setTkStatus(int tkStatus) {
        this.tkStatus = tkStatus;
    }

    /**
     * 商品列表
     */
    private ArrayList<MineOrderCommodityEntity> spProductList;

    /**
     * Returns the stored list itself, which is null until setSpProductList runs.
     */
    public ArrayList<MineOrderCommodityEntity> getSpProductList() {
        return spProductList;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setSpProductList(ArrayList<MineOrderCommodityEntity> spProductList) {
        this.spProductList = spProductList;
    }

    public String getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(String refundFlag) {
        this.refundFlag = refundFlag;
    }
}
