/*
 * Routes a task information request to either the section lookup or the chapter lookup of
 * VipTaskInformationInteractorImpl, then forwards the result to VipTaskInformationActivityView.
 * The constructor builds its own interactor. One shared callback field handles both request kinds,
 * so the view gets the same loadTaskInformation call whichever id was used, and onfeiled for any
 * failure.
 */
package com.pelrolio.communitycomponent.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.communitycomponent.entity.VipTaskInformationEntity;
import com.pelrolio.communitycomponent.entity.VipTaskInformationEntry;
import com.pelrolio.communitycomponent.interactor.VipTaskInformationInteractor;
import com.pelrolio.communitycomponent.interactor.impl.VipTaskInformationInteractorImpl;
import com.pelrolio.communitycomponent.listener.RequestCallBack;
import com.pelrolio.communitycomponent.view.VipTaskInformationActivityView;

public class VipTaskInformationPresenterImpl implements VipTaskInformationPresenter {

    private VipTaskInformationInteractor interactor;
    private Context context;
    private VipTaskInformationActivityView view;

    public VipTaskInformationPresenterImpl(Context context,
                                           VipTaskInformationActivityView view) {
        super();
        this.context = context;
        this.view = view;
        interactor = new VipTaskInformationInteractorImpl();
    }

    @Override
    public void getInformation(VipTaskInformationEntry taskTopicId) {
        // A non-empty section id wins over the chapter id. If both are empty, no request is made
        // and the view is never called back.
        if (!TextUtils.isEmpty(taskTopicId.getSectionId()))
            interactor.getSectionInformation(context, taskTopicId, callBack);
        else if (!TextUtils.isEmpty(taskTopicId.getChapterId()))
            interactor.getChapterInformation(context, taskTopicId, callBack);
    }

    private RequestCallBack callBack = new RequestCallBack() {

        @Override
        public void onSuccess(Object object, String type) {
            // The result is cast to VipTaskInformationEntity without a type check, so both
            // interactor calls must deliver that class.
            view.loadTaskInformation((VipTaskInformationEntity) object);
        }

        @Override
        public void onFail(String msg, String type) {
            view.onfeiled(msg);
        }
    };
}
