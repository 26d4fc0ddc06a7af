package com.pelrolio.minecomponent.entity;

import java.io.Serializable;

public class MineTokenEntity implements Serializable {
    private String city;
    private String county;
    private String dir;
    private String domain;
    private long expiration;
    private String id;
    private String loadImage;
    private String ossType;
    private String province;
    private String securityToken;
    private String sex;
    private String type;

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getDir() {
        return dir;
    }

    public String getDomain() {
        return domain;
    }

    public long getExpiration() {
        return expiration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoadImage(String loadImage) {
        this.loadImage = loadImage;
    }

    public String getOssType() {
        return ossType;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setType(String type) {
        this.type = type;
    }
}
