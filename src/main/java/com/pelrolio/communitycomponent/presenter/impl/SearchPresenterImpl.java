/*
 * Runs paged searches through an interactor and passes each page of results to the view. The event
 * tag reported by the interactor decides whether the page replaces the list or is appended to it.
 * The isRefresh flag decides whether a loading indicator is shown. Every callback hides it, and
 * errors and exceptions are shown through showError.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.SearchResultItemEntity;
import com.pelrolio.communitycomponent.interactor.SearchInteractor;
import com.pelrolio.communitycomponent.interactor.impl.SearchInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.SearchPresenter;
import com.pelrolio.communitycomponent.view.SearchView;

import java.util.ArrayList;

public class SearchPresenterImpl implements SearchPresenter, BaseMultiLoadedListener<ArrayList<SearchResultItemEntity>> {

    private Context mContext = null;
    private SearchView searchView = null;
    private SearchInteractor searchInteractor = null;

    public SearchPresenterImpl(Context context, SearchView searchView) {
        this.mContext = context;
        this.searchView = searchView;
        searchInteractor = new SearchInteractorImpl(context, this, searchView);
    }

    @Override
    public void loadData(String key,int status, String keys, int page, int size,boolean isRefresh) {
        // Closes any indicator left from an earlier request before deciding whether to show a new
        // one.
        searchView.hideLoading();
        // Refreshes go out without an indicator; other loads show the shared loading string.
        if (!isRefresh){
            searchView.showLoading(mContext.getString(R.string.common_loading_message), true);
        }
        searchInteractor.loadData(key,status,keys, page, size);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<SearchResultItemEntity> new_list) {
       searchView.hideLoading();
       // 266: refresh, 276: load more
       if (event_tag == 266){
           searchView.refreshListData(new_list);
       }else if (event_tag == 276){
           searchView.addMoreListData(new_list);
       }
    }

    @Override
    public void onError(String msg) {
        searchView.hideLoading();
        searchView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        searchView.hideLoading();
        searchView.showError(msg);
    }
}
