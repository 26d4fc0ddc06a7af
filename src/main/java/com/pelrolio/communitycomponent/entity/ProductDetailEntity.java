/*
 * Holds seven string fields for a product entry: remarks, a jump type, youzanUrl, the product id,
 * a jump URL and two parameters. The class only stores and returns them. Nothing here checks that
 * jumpType, jumpUrl, param1 and param2 agree with one another, so the code that reads this object
 * must decide which fields apply to a given jump type.
 */
package com.pelrolio.communitycomponent.entity;

public class ProductDetailEntity {


    /**
     * remarks : 变更记录
     * jumpType : 0
     * youzanUrl : 有赞跳转地址
     * prodId : 商品ID
     * jumpUrl : 跳转地址
     * param1 : 01为我：web端跳转APP
     03为通知：web端跳转APP
     06：app内跳转web端
     07: 打开微信小程序
     param1:小程序原始id
     param2:小程序页面路径
     * param2 : 跳转参数
     *           jumpType01  定义如下：
     ||1001||    1001-会员中心
     ||1002||    1002-我的订单
     ||1003||    1003-我的足迹
     ||1004||    1004-我的卡券
     ||1005||    1005-我的收藏
     ||1006||    1006-服务中心
     ||1007||    1007-密码管理
     ||1008||    1008-
     */

    private String remarks;
    /**
     * jumpType is a String, not a number, so codes must be compared as text: "1" and "01" are
     * different values, and a numeric equality check will not match.
     */
    private String jumpType;
    private String youzanUrl;
    private String prodId;
    private String jumpUrl;
    /**
     * param1 and param2 are free-form strings. What they mean depends on jumpType, and any
     * combination of values can be stored.
     */
    private String param1;
    private String param2;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getYouzanUrl() {
        return youzanUrl;
    }

    public void setYouzanUrl(String youzanUrl) {
        this.youzanUrl = youzanUrl;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }
}
