/*
 * Carries a single string value, testPower, through a plain getter and setter with no validation.
 */
package com.pelrolio.mediacomponent.entity;

/**
 * 听课权限
 */
public class MediaPermissionEntity {

    private String testPower;

    public String getTestPower() {
        return testPower;
    }

    public void setTestPower(String testPower) {
        this.testPower = testPower;
    }
}
