/*
 * Loads a VIP task card and a VIP class list for a MyVipFragmentView through a
 * MyVipFragmentInteractorImpl, with both requests sharing one RequestCallBack. The interactor
 * reports each result with a type string, and the callback dispatches on that string. TYPE_1
 * results go to loadTaskCard, TYPE_2 results go to loadVipClass, and results of any other type are
 * dropped. Failures pass both the message and the type to the view, so it can tell which request
 * failed.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.communitycomponent.entity.TaskPlanEntry;
import com.pelrolio.communitycomponent.entity.VipTaskCardEntity;
import com.pelrolio.communitycomponent.interactor.MyVipFragmentInteractor;
import com.pelrolio.communitycomponent.interactor.impl.MyVipFragmentInteractorImpl;
import com.pelrolio.communitycomponent.listener.RequestCallBack;
import com.pelrolio.communitycomponent.presenter.MyVipFragmentPresenter;
import com.pelrolio.communitycomponent.view.MyVipFragmentView;

import java.util.ArrayList;

public class MyVipFragmentPresenterImpl implements MyVipFragmentPresenter {

    /**
     * These strings are the keys the callback compares with the type argument the interactor sends
     * back; a value that matches neither is dropped silently.
     */
    public static final String TYPE_1 = "VipTaskCardEntity";
    public static final String TYPE_2 = "ArrayList<VipClassEntity>";
    private Context context;
    private MyVipFragmentView vipFragmentView;
    private MyVipFragmentInteractor interactor;

    public MyVipFragmentPresenterImpl(Context context, MyVipFragmentView myVipFragmentView) {
        this.context = context;
        vipFragmentView = myVipFragmentView;
        interactor = new MyVipFragmentInteractorImpl();
    }

    /**
     * The anonymous callback is built as a field initializer, but it reads vipFragmentView only
     * when invoked. Requests start from the methods below, after the constructor has set the view.
     */
    private RequestCallBack callBack = new RequestCallBack() {

        @Override
        public void onSuccess(Object result, String type) {
            // TextUtils.equals handles null, so a null type matches neither key and is ignored.
            if (TextUtils.equals(TYPE_1, type)) {
                VipTaskCardEntity vipTaskCardEntity = (VipTaskCardEntity) result;
                vipFragmentView.loadTaskCard(vipTaskCardEntity);
            } else if (TextUtils.equals(TYPE_2, type)) {
                // This is a raw cast; the list elements are passed to the view without being
                // checked.
                ArrayList vipClassEntityArray = (ArrayList) result;
                vipFragmentView.loadVipClass(vipClassEntityArray);
            }
        }

        @Override
        public void onFail(String result, String type) {
            // The type is forwarded so one failure handler can serve both requests.
            vipFragmentView.onFeild(result, type);
        }
    };

    @Override
    public void getTaskPlan(TaskPlanEntry taskPlanEntry) {
        // The context stored at construction is supplied to the interactor here.
        interactor.getTaskPlan(context, taskPlanEntry, callBack);
    }

    @Override
    public void getVipClass() {
        interactor.getVipClass(context, callBack);
    }
}
