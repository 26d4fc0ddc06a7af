/*
 * Gathers ten profile strings for an update request: age, location, id, introduction, image,
 * nickname, sex and type. There are only setters, so a field not set stays null.
 */
package com.pelrolio.minecomponent.entity;

public class MineRequestInfoEntity {
    /**
     * Age is a string, so the caller decides its format; nothing here checks that it is numeric.
     */
    private String age;
    private String city;
    private String county;
    private String id;
    private String introduction;
    private String loadImage;
    private String ncName;
    private String province;
    private String sex;
    private String type;

    public void setAge(String age) {
        this.age = age;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLoadImage(String loadImage) {
        this.loadImage = loadImage;
    }

    public void setNcName(String ncName) {
        this.ncName = ncName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setType(String type) {
        this.type = type;
    }
}
