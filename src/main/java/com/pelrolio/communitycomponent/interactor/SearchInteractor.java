/*
 * Declares one paged load taking a keyword and an int class type.
 */
package com.pelrolio.communitycomponent.interactor;

public interface SearchInteractor {
    void loadData(String url,int classType,String keyWord,int page, int pageSize);
}
