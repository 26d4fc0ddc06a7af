/*
 * Wraps one year string, set only by the constructor, with no getter.
 */
package com.pelrolio.mediacomponent.entity;

/**
 * 听课首页
 */
public class RequestMediaHomeFragmentEntity {

    private String year;

    public RequestMediaHomeFragmentEntity(String year) {

        this.year = year;
    }

}
