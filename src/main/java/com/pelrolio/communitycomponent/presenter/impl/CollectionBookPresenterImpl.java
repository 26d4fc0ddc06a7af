/*
 * Mediates between a collection-book screen and its interactor. Requests go out through the
 * interactor, which is built with this presenter as its result listener. Results come back through
 * onSuccess, onError or onException, and each of them first hides the loading indicator.
 * Successful results are routed to a view method by the integer code the interactor passes.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.interactor.CollectionBookInteractor;
import com.pelrolio.communitycomponent.interactor.impl.CollectionBookInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.CollectionBookPresenter;
import com.pelrolio.communitycomponent.view.CollectionBookView;

import java.util.ArrayList;
import java.util.List;

public class CollectionBookPresenterImpl implements CollectionBookPresenter, BaseMultiLoadedListener<TkBaseResultEntity> {

    private Context mContext = null;
    private CollectionBookView collectView = null;
    private CollectionBookInteractor collectInteractor = null;

    public CollectionBookPresenterImpl(Context mContext, CollectionBookView collectView) {
        this.mContext = mContext;
        this.collectView = collectView;
        // The interactor gets this presenter as its listener, so its results arrive in the
        // callbacks below. The view is handed to it as well.
        this.collectInteractor = new CollectionBookInteractorImpl(mContext, this, collectView);
    }

    @Override
    public void getCollectionData(String requestTag, String qType) {
        // Only getCollectionData shows the indicator before its request; every callback hides it
        // again.
        collectView.showLoading("", true);
        collectInteractor.getCollectionData(requestTag, qType);
    }

    @Override
    public void deleteBlackList(List<String> chapterIds) {
        // No loading indicator is shown for this request. Its result arrives in onSuccess with
        // code 6.
        collectInteractor.deleteBlackList(chapterIds);
    }

    @Override
    public void onSuccess(int addOrDel, TkBaseResultEntity data) {
        collectView.hideLoading();
        // Codes 0 and 2 expect a list in the result data, and code 6 expects a string. Any other
        // code only hides the indicator. The raw ArrayList casts are unchecked, so the element
        // type depends on what the interactor supplies for each code.
        if (addOrDel == 0) {
            collectView.getListData((ArrayList) data.getData());
        } else if (addOrDel == 2) {
            collectView.getLawData((ArrayList) data.getData());
        } else if (addOrDel == 6) {
            collectView.deleteBlackListResult((String) data.getData());
        }

    }

    @Override
    public void onError(String msg) {
        collectView.hideLoading();
        collectView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        collectView.hideLoading();
        collectView.showError(msg);
    }
}
