/*
 * Sends a search key, page number and page size to an interactor and hands the returned list to
 * the view as is. The caller decides whether a loading indicator appears, and every callback hides
 * it either way. On failure the view's load-more state is finished before the error is shown.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.TkSearchEntity;
import com.pelrolio.communitycomponent.interactor.SearchInteractorNew;
import com.pelrolio.communitycomponent.interactor.impl.SearchInteractorImplNew;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.SearchPresenterNew;
import com.pelrolio.communitycomponent.view.SearchViewNew;

import java.util.ArrayList;

public class SearchPresenterImplNew implements SearchPresenterNew, BaseMultiLoadedListener<ArrayList<TkSearchEntity>> {

    private Context mContext = null;
    private SearchViewNew searchView = null;
    private SearchInteractorNew searchInteractorNew = null;

    public SearchPresenterImplNew(Context context, SearchViewNew searchView) {
        this.mContext = context;
        this.searchView = searchView;
        searchInteractorNew = new SearchInteractorImplNew(context, this, searchView);
    }

    @Override
    public void loadData(String requestTag,boolean showLoading, String searchKey, int showPage, int showCount) {
        // With showLoading false the request still runs, and the callbacks still call hideLoading.
        if (showLoading){
            searchView.showLoading(mContext.getString(R.string.common_loading_message), true);
        }
        searchInteractorNew.loadData(requestTag,searchKey, showPage, showCount);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<TkSearchEntity> data) {
        // The event tag is not inspected; the same getSearchData call receives every page.
        searchView.hideLoading();
        searchView.getSearchData(data);
    }

    @Override
    public void onError(String msg) {
        // finishLoadmore is called here and in onException, but not in onSuccess.
        searchView.finishLoadmore();
        searchView.hideLoading();
        searchView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        searchView.finishLoadmore();
        searchView.hideLoading();
        searchView.showError(msg);
    }
}
