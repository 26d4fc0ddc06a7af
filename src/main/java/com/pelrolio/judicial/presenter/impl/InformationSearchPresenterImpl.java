/*
 * Runs a title search for one page through an interactor built on the given InformationModel, with
 * this presenter as that interactor's listener. Loading is shown for every search and hidden on
 * every callback. On success the whole page goes to getSearchInfos, with no branching on
 * event_tag.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.entity.actioninfo.ActionInfoEntity;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.interactor.InformationSearchInteractor;
import com.pelrolio.judicial.interactor.impl.InformationSearchInteractorImpl;
import com.pelrolio.judicial.model.InformationModel;
import com.pelrolio.judicial.presenter.InformationSearchPresenter;
import com.pelrolio.judicial.view.InformationSearchView;

import java.util.List;

public class InformationSearchPresenterImpl implements InformationSearchPresenter, BaseMultiLoadedListener<List<ActionInfoEntity>> {
    private Context context;
    private InformationSearchView searchView;
    private InformationSearchInteractor interactor;

    public InformationSearchPresenterImpl(Context context, InformationModel model, InformationSearchView searchView) {
        this.context = context;
        this.searchView = searchView;
        interactor = new InformationSearchInteractorImpl(context, model, searchView, this);
    }

    @Override
    public void getSearchInfos(String requestTag, String title, int pageNum) {
        searchView.showLoading(context.getString(R.string.common_loading_message), true);
        // title and pageNum pass through untouched; empty titles are not filtered here.
        interactor.getSearchInfos(requestTag, title, pageNum);
    }

    @Override
    public void onSuccess(int event_tag, List<ActionInfoEntity> data) {
        searchView.hideLoading();
        searchView.getSearchInfos(data);
    }

    @Override
    public void onError(String msg) {
        searchView.hideLoading();
        searchView.showError(msg);
    }

    /**
     * This is handled the same way as onError, so the view cannot tell the two failure kinds
     * apart.
     */
    @Override
    public void onException(String msg) {
        searchView.hideLoading();
        searchView.showError(msg);
    }
}
