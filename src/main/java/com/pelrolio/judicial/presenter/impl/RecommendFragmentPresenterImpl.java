/*
 * Feeds a recommendation fragment: loadData fetches items for a parent id and may show a loading
 * indicator, while loadBanner, loadOther and load360 start further requests without one. All
 * results return through one untyped listener, and onSuccess routes them by event tag to getData,
 * getBanners, getOther or get360.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.entity.RecommendBannerListEntity;
import com.pelrolio.judicial.entity.RecommendOtherEntity;
import com.pelrolio.judicial.interactor.RecommendFragmentInteractor;
import com.pelrolio.judicial.interactor.impl.RecommendFragmentInteractorImpl;
import com.pelrolio.judicial.presenter.RecommendFragmentPresenter;
import com.pelrolio.judicial.view.RecommendFragmentView;

import java.util.ArrayList;

public class RecommendFragmentPresenterImpl implements RecommendFragmentPresenter, BaseMultiLoadedListener {

    private Context mContext = null;
    private RecommendFragmentView recommendFragmentView = null;
    private RecommendFragmentInteractor recommendFragmentInteractor = null;
    /**
     * Only loadData sets this flag and nothing resets it, so callbacks from the other loads follow
     * the last loadData: after loadData(tag, id, true), each banner or other result also calls
     * hideLoading and every failure is shown.
     */
    private boolean showLoading = false;

    public RecommendFragmentPresenterImpl(Context context, RecommendFragmentView recommendFragmentView) {
        this.mContext = context;
        this.recommendFragmentView = recommendFragmentView;
        recommendFragmentInteractor = new RecommendFragmentInteractorImpl(context, this);
    }

    @Override
    public void loadData(String requestTag, String parentId, boolean showLoading) {
        this.showLoading = showLoading;
        if (showLoading) {
            recommendFragmentView.showLoading("", true);
        }
        recommendFragmentInteractor.loadData(requestTag, parentId);
    }

    @Override
    public void loadBanner(String requestTag) {
        recommendFragmentInteractor.loadBanner(requestTag);
    }

    @Override
    public void loadOther(String requestTag) {
        recommendFragmentInteractor.loadOther(requestTag);
    }

    @Override
    public void load360(String requestTag) {
        recommendFragmentInteractor.load360(requestTag);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        // Every callback ends the refresh first, before the flag or tag is checked, so even an
        // unknown tag clears it.
        recommendFragmentView.cancelRefresh();
        if (showLoading) {
            recommendFragmentView.hideLoading();
        }
        if (event_tag == 0) {
            // Tags 0 and 3 both carry raw ArrayLists; the casts throw ClassCastException if the
            // data has another type.
            recommendFragmentView.getData((ArrayList) data);
        } else if (event_tag == 1) {
            recommendFragmentView.getBanners((RecommendBannerListEntity) data);
        } else if (event_tag == 2) {
            recommendFragmentView.getOther((RecommendOtherEntity) data);
        } else if (event_tag == 3) {
            recommendFragmentView.get360((ArrayList) data);
        }
    }

    @Override
    public void onError(String msg) {
        recommendFragmentView.cancelRefresh();
        // With the flag false the error message is dropped and only the refresh is ended.
        if (showLoading) {
            recommendFragmentView.hideLoading();
            recommendFragmentView.showError(msg);
        }
    }

    @Override
    public void onException(String msg) {
        recommendFragmentView.cancelRefresh();
        if (showLoading) {
            recommendFragmentView.hideLoading();
            recommendFragmentView.showError(msg);
        }
    }
}
