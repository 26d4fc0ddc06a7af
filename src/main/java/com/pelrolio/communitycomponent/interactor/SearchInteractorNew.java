/*
 * Declares the same paged keyword load as SearchInteractor, without classType.
 */
package com.pelrolio.communitycomponent.interactor;

public interface SearchInteractorNew {
    void loadData(String url,String keyWord,int page, int pageSize);
}
