/*
 * Toggles the collected state of a paper or question through CollectInteractorImpl and reports the
 * outcome to CollectView. collect shows a loading message chosen by the isCollected flag, then
 * delegates. The presenter is the interactor's listener, and all three result callbacks hide the
 * loading view.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.interactor.CollectInteractor;
import com.pelrolio.communitycomponent.interactor.impl.CollectInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.CollectPresenter;
import com.pelrolio.communitycomponent.view.CollectView;

public class CollectPresenterImpl implements CollectPresenter, BaseMultiLoadedListener<TkBaseResultEntity> {

    private Context mContext = null;
    private CollectView collectView = null;
    private CollectInteractor collectInteractor = null;

    public CollectPresenterImpl(Context context, CollectView collectView) {
        this.mContext = context;
        this.collectView = collectView;
        this.collectInteractor = new CollectInteractorImpl(context, this, collectView);
    }


    @Override
    public void onSuccess(int addOrDel, TkBaseResultEntity data) {
        collectView.hideLoading();
        // The addOrDel code and the raw result are passed on unchanged, so the view must tell the
        // outcomes apart.
        collectView.getCollectResult(addOrDel, data);
    }

    @Override
    public void onError(String msg) {
        // Errors and exceptions only hide loading; the message is not shown to the user.
        collectView.hideLoading();
    }

    @Override
    public void onException(String msg) {
        collectView.hideLoading();
    }

    @Override
    public void collect(String requestTag, boolean isCollected, String type, String paperId, String questionId) {
        // true picks the collecting message and false the uncollecting one; the same flag is then
        // passed to the interactor.
        if (isCollected) {
            collectView.showLoading(mContext.getString(R.string.collectting_message), false);
        } else {
            collectView.showLoading(mContext.getString(R.string.uncollectting_loading_message), false);
        }
        collectInteractor.collect(requestTag, isCollected, type, paperId, questionId);
    }
}
