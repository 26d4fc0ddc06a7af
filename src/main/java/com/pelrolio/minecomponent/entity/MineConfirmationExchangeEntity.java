/*
 * Carries fifteen string values for a prize exchange: person, body measures, location, address and
 * prize ids. The only constructor sets them, and the class has no getters, so nothing in it reads
 * the values back.
 */
package com.pelrolio.minecomponent.entity;

public class MineConfirmationExchangeEntity {
    private String address;
    private String city;
    private String country;
    private String couponId;
    private String height;
    private String ifPrizeId;
    private String phone;
    private String prizeId;
    private String prizeName;
    private String province;
    private String sex;
    private String type;
    private String userId;
    private String userName;
    private String weight;

    /**
     * Every parameter is a String, so two swapped arguments still compile and are stored silently;
     * callers must follow this parameter order (userId, userName, phone … couponId), which differs
     * from the field declaration order.
     */
    public MineConfirmationExchangeEntity(String userId, String userName, String phone, String sex, String weight, String height, String province, String city, String country, String address, String prizeId, String prizeName, String type, String ifPrizeId, String couponId) {
        this.userId = userId;
        this.userName = userName;
        this.phone = phone;
        this.sex = sex;
        this.weight = weight;
        this.height = height;
        this.province = province;
        this.city = city;
        this.country = country;
        this.address = address;
        this.prizeId = prizeId;
        this.prizeName = prizeName;
        this.type = type;
        this.ifPrizeId = ifPrizeId;
        this.couponId = couponId;
    }
}
