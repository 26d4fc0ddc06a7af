/*
 * Carries one write-only int, sex, which stays 0 unless setSex is called.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestGameLawOrUserInfoEntity {
    private int sex;

    public void setSex(int sex) {
        this.sex = sex;
    }
}
