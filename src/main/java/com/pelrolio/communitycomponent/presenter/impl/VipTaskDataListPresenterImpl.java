/*
 * Asks an interactor for a task data list built from a JSON string and delivers it to the list
 * view. The callback below passes a success on only when it carries the expected tag, while a
 * failure reaches the view with any tag.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.communitycomponent.interactor.VipTaskDataListInteractor;
import com.pelrolio.communitycomponent.interactor.impl.VipTaskDataListInteractorImpl;
import com.pelrolio.communitycomponent.listener.RequestCallBack;
import com.pelrolio.communitycomponent.presenter.VipTaskDataListPresenter;
import com.pelrolio.communitycomponent.view.VipTaskDataListActivityView;

import java.util.ArrayList;

public class VipTaskDataListPresenterImpl implements VipTaskDataListPresenter {

    private VipTaskDataListActivityView view;
    private Context context;
    private VipTaskDataListInteractor interactor;

    /**
     * Tag a successful result must carry to be treated as the task list; the interactor's success
     * call has to use this same string.
     */
    public static final String TYPE_1 = "ArrayList<TaskDataListEntity>";

    public VipTaskDataListPresenterImpl(Context context, VipTaskDataListActivityView view) {
        this.context = context;
        this.view = view;
        interactor = new VipTaskDataListInteractorImpl();
    }

    private RequestCallBack callBack = new RequestCallBack() {
        @Override
        public void onSuccess(Object object, String tag) {
            // TextUtils.equals accepts a null tag, which simply fails to match; a success with any
            // other tag reaches no view method.
            if (TextUtils.equals(tag, TYPE_1)) {
                ArrayList taskDataListEntities = (ArrayList) object;
                view.getTaskInformation(taskDataListEntities);
            }
        }

        @Override
        public void onFail(String errorMsg, String tag) {
            view.onFail(errorMsg, tag);
        }
    };

    @Override
    public void getTaskInformation(String json) {
        interactor.getTaskInformation(context, json, callBack);
    }
}
