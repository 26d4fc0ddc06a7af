/*
 * Declares one load call that takes no arguments and returns nothing.
 */
package com.pelrolio.communitycomponent.presenter;

/**
 * 真题相应年份
 */
public interface ParticularYearPresenter {
    void loadData();
}
