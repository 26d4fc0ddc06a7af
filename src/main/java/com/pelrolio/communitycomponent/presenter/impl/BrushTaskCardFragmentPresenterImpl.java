/*
 * Loads a task card plan list through BrushTaskCardFragmentInteractorImpl and forwards it to
 * BrushTaskCardFragmentView. The request body arrives as a prebuilt JSON string, and the shared
 * callback delivers a success only when its type matches TYPE_1. cancelAll hands cancellation to
 * the interactor.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.communitycomponent.interactor.BrushTaskCardFragmentInteractor;
import com.pelrolio.communitycomponent.interactor.impl.BrushTaskCardFragmentInteractorImpl;
import com.pelrolio.communitycomponent.listener.RequestCallBack;
import com.pelrolio.communitycomponent.presenter.BrushTaskCardFragmentPresenter;
import com.pelrolio.communitycomponent.view.BrushTaskCardFragmentView;

import java.util.ArrayList;

public class BrushTaskCardFragmentPresenterImpl implements BrushTaskCardFragmentPresenter {

    private Context context;
    private BrushTaskCardFragmentView view;
    private BrushTaskCardFragmentInteractor interactor;

    public BrushTaskCardFragmentPresenterImpl(Context context,
                                              BrushTaskCardFragmentView view) {
        super();
        this.context = context;
        this.view = view;
        interactor = new BrushTaskCardFragmentInteractorImpl();
    }

    @Override
    public void getTaskCardPlanList(String requestJson) {
        // The string is passed through unparsed, so the caller must build the request JSON.
        interactor.getTaskCardPlanList(context, requestJson, callBack);
    }

    /**
     * A success tagged with any other type is dropped without reaching the view.
     */
    public static final String TYPE_1 = "ArrayList<VipTaskCardEntity>";

    private RequestCallBack callBack = new RequestCallBack() {

        @Override
        public void onSuccess(Object object, String type) {
            if (TextUtils.equals(TYPE_1, type)) {
                ArrayList list = (ArrayList) object;
                view.loadTaskCardPlanList(list);
            }
        }

        @Override

        public void onFail(String msg, String type) {
            view.onFieled(msg);
        }
    };

    @Override
    public void cancelAll() {
        // The call is delegated entirely, since the presenter keeps no request state of its own to
        // clear.
        interactor.cancelAll();
    }

}
