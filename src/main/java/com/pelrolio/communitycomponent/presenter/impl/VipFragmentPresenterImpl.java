/*
 * Starts a VIP-status check for a view. The check runs in an interactor, and the result object or
 * the error message comes back through a shared callback, which hands it to the view together with
 * its tag.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.interactor.VipFragmentInteractor;
import com.pelrolio.communitycomponent.interactor.impl.VipFragmentInteractorImpl;
import com.pelrolio.communitycomponent.listener.RequestCallBack;
import com.pelrolio.communitycomponent.presenter.VipFragmentPresenter;
import com.pelrolio.communitycomponent.view.HjBaseView;

public class VipFragmentPresenterImpl implements VipFragmentPresenter {
    private HjBaseView view;
    private Context context;
    private VipFragmentInteractor interactor;

    public VipFragmentPresenterImpl(Context context, HjBaseView view) {
        this.context = context;
        this.view = view;
        interactor = new VipFragmentInteractorImpl();
    }

    /**
     * A field, so one callback instance serves every request; the view is read when a result
     * arrives, not when the callback is built.
     */
    private RequestCallBack callBack = new RequestCallBack() {
        @Override
        public void onSuccess(Object object, String tag) {
            view.onSuccess(object, tag);
        }

        @Override
        public void onFail(String errorMsg, String tag) {
            view.onFail(errorMsg, tag);
        }
    };

    @Override
    public void checkUserIsVip() {
        interactor.checkUserIsVip(context, callBack);
    }
}
