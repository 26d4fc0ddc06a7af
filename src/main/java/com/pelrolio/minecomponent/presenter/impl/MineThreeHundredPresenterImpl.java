/*
 * Requests class data for the view and delivers it as a list. acquireClass shows a loading
 * indicator and forwards the tag, a context, a JSON string and terms to the interactor. The
 * interactor is built with only the context and this listener, so it cannot reach the view itself.
 * onSuccess always hides the indicator but passes data on only for event_tag 1.
 */
package com.pelrolio.minecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.minecomponent.interactor.MineThreeHundredInteractor;
import com.pelrolio.minecomponent.interactor.impl.MineThreeHundredInteractorImpl;
import com.pelrolio.minecomponent.presenter.MineThreeHundredPresenter;
import com.pelrolio.minecomponent.view.MineThreeHundredView;

import java.util.ArrayList;

public class MineThreeHundredPresenterImpl implements MineThreeHundredPresenter, BaseMultiLoadedListener {

    Context context;
    MineThreeHundredView view;
    private final MineThreeHundredInteractor interactor;

    public MineThreeHundredPresenterImpl(Context context, MineThreeHundredView view) {
        this.context = context;
        this.view = view;
        this.interactor = new MineThreeHundredInteractorImpl(context,this);
    }


    @Override
    public void acquireClass(String visitTage, Context context, String json, String terms) {
        view.showLoading(null,true);
        interactor.acquireClass(visitTage, context, json, terms);
    }

    @Override
    public void onSuccess(int event_tag, Object result) {
        view.hideLoading();
        // Results with any other tag only clear the indicator. The raw cast assumes that tag 1
        // carries an ArrayList.
        if (event_tag==1) view.getListData((ArrayList) result);
    }

    @Override
    public void onError(String msg) {
        view.hideLoading();
        view.showError(msg);
    }

    @Override
    public void onException(String msg) {

    }
}
