/*
 * Fetches tab layout data through a BkglRequestInteractor and forwards it to BkglActivityView. The
 * callback forwards a success only when its type string matches TYPE_1, while every failure is
 * passed to onFail whatever its type.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.communitycomponent.interactor.BkglRequestInteractor;
import com.pelrolio.communitycomponent.interactor.impl.BkglRequestInteractorImpl;
import com.pelrolio.communitycomponent.listener.RequestCallBack;
import com.pelrolio.communitycomponent.presenter.BkglPresenter;
import com.pelrolio.communitycomponent.view.BkglActivityView;

import java.util.ArrayList;

public class BkglPresenterImpl implements BkglPresenter {

    private BkglRequestInteractor bkglRequestInteractor = new BkglRequestInteractorImpl();
    private BkglActivityView bkglActivityView;
    /**
     * This must equal the type string the interactor reports for the tab list, or successful
     * results never reach the view.
     */
    public static final String TYPE_1 = "ArrayList<BkglTabListEntity>";


    public BkglPresenterImpl(BkglActivityView bkglActivityView) {
        this.bkglActivityView = bkglActivityView;
    }

    @Override
    public void getTabLayoutData(Context context) {
        bkglRequestInteractor.getTabList(context, callBack);
    }

    private RequestCallBack callBack = new RequestCallBack() {
        @Override
        public void onSuccess(Object object, String type) {
            if (TextUtils.equals(TYPE_1, type)) {
                ArrayList dataList = (ArrayList) object;
                // The list is passed as a raw ArrayList, so element types are not checked here.
                bkglActivityView.loadTabLayoutData(dataList);
            }
        }

        @Override
        public void onFail(String msg, String type) {
            bkglActivityView.onFail(msg);
        }
    };
}
