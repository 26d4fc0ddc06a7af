/*
 * Requests a three-class list from BrusLowhPlanInteractorImpl using the stored context, then
 * forwards it to BrusLowhPlanView. The constructor creates the interactor. A single callback field
 * sends a success with a matching type to initThreeClassList and any failure to onFile.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.communitycomponent.interactor.BrusLowhPlanInteractor;
import com.pelrolio.communitycomponent.interactor.impl.BrusLowhPlanInteractorImpl;
import com.pelrolio.communitycomponent.listener.RequestCallBack;
import com.pelrolio.communitycomponent.presenter.BrusLowhPlanPersenter;
import com.pelrolio.communitycomponent.view.BrusLowhPlanView;

import java.util.ArrayList;

public class BrusLowhPlanPersenterImpl implements BrusLowhPlanPersenter {

    private Context context;
    private BrusLowhPlanView view;
    private BrusLowhPlanInteractor interactor;
    /**
     * A success whose type differs from this tag is ignored, so the view gets neither a list nor
     * an error.
     */
    public static final String TYPE_1 = "ArrayList<ThreeClassListEntity>";

    public BrusLowhPlanPersenterImpl(Context context, BrusLowhPlanView view) {
        super();
        this.context = context;
        this.view = view;
        interactor = new BrusLowhPlanInteractorImpl();
    }

    @Override
    public void getThreeClassList() {
        interactor.getThreeClassList(context, callBack);
    }

    private RequestCallBack callBack = new RequestCallBack() {

        @Override
        public void onSuccess(Object object, String type) {
            if (TextUtils.equals(TYPE_1, type)) {
                ArrayList list = (ArrayList) object;
                view.initThreeClassList(list);
            }
        }

        @Override
        public void onFail(String msg, String type) {
            // Failures are forwarded whatever their type tag, unlike successes.
            view.onFile(msg);
        }
    };
}
