/*
 * Declares an empty outer class that wraps an empty static nested class, TodayTaskBean.
 */
package com.pelrolio.communitycomponent.entity;

public class HomeNewDataEntity {

    public static class TodayTaskBean {
    }
}
