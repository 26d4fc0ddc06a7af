/*
 * Wraps one search name string, set only by the constructor, with no getter.
 */
package com.pelrolio.mediacomponent.entity;

/**
 * 听课页-搜索
 */
public class RequestMediaSearchEntity {

    private String name;

    public RequestMediaSearchEntity(String name) {
        this.name = name;
    }
}
