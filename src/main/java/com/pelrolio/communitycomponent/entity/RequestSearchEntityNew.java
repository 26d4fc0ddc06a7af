/*
 * Carries a single search keyword string, set only through setKeyWord.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestSearchEntityNew {
    private String keyWord;

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
