/*
 * Loads a page of search results for the answer-search view and hands them over as a list.
 * loadSearchData stores its showLoading flag in a field before forwarding the tag, storeType,
 * search text and page number to the interactor. Each callback reads that field back to decide
 * whether to hide the indicator and report errors. The refresh is cancelled in every callback.
 */
package com.pelrolio.minecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.minecomponent.entity.MinePackageListEntity;
import com.pelrolio.minecomponent.interactor.MineSearchListInteractor;
import com.pelrolio.minecomponent.interactor.impl.MineSearchListInteractorImpl;
import com.pelrolio.minecomponent.presenter.MineSearchListPresenter;
import com.pelrolio.minecomponent.view.MineAnswerSearchView;

import java.util.ArrayList;

public class MineSearchListPresenterImp implements MineSearchListPresenter, BaseMultiLoadedListener<ArrayList<MinePackageListEntity>> {

    private Context context;
    private MineAnswerSearchView mineAnswerSearchView;
    private MineSearchListInteractor mineSearchListInteractor;

    /**
     * Holds the flag from the latest loadSearchData call. A second call made before the first
     * returns replaces it, and the first call's callback then reads the new value.
     */
    private boolean showLoading = false;

    public MineSearchListPresenterImp(Context context, MineAnswerSearchView mineAnswerSearchView) {
        this.context = context;
        this.mineAnswerSearchView = mineAnswerSearchView;

        mineSearchListInteractor = new MineSearchListInteractorImpl(context, mineAnswerSearchView, this);
    }

    @Override
    public void loadSearchData(String tag, boolean showLoading, String storeType, String searchContent, int pageNum) {
        this.showLoading = showLoading;
        if (showLoading) {
            mineAnswerSearchView.showLoading("", true);
        }
        mineSearchListInteractor.loadSearchData(tag, storeType, searchContent, pageNum);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<MinePackageListEntity> result) {
        // Stopping the refresh comes first, so pull-to-refresh ends even when no loading indicator
        // was requested.
        mineAnswerSearchView.cancleRefresh();
        if (showLoading) {
            mineAnswerSearchView.hideLoading();
        }
        // The list is passed on as received, so an empty page reaches the view unchanged.
        mineAnswerSearchView.getSearchList(result);
    }

    @Override
    public void onError(String msg) {
        mineAnswerSearchView.cancleRefresh();
        // With showLoading false, the message is dropped and the view sees only the cancelled
        // refresh.
        if (showLoading) {
            mineAnswerSearchView.hideLoading();
            mineAnswerSearchView.showError(msg);
        }
    }

    @Override
    public void onException(String msg) {
        mineAnswerSearchView.cancleRefresh();
        if (showLoading) {
            mineAnswerSearchView.hideLoading();
            mineAnswerSearchView.showError(msg);
        }
    }
}
