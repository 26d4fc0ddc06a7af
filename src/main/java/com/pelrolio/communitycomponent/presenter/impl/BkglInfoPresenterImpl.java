/*
 * Requests a list from BkglRequestInteractorImpl and hands it to BkglInfoFragmentView only when
 * the callback reports the expected type string. The interactor is created at field
 * initialization, and every request shares the one callback field. Any failure is forwarded to
 * onFile whatever its type.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.communitycomponent.entity.BkglInfoEntryEntity;
import com.pelrolio.communitycomponent.interactor.impl.BkglRequestInteractorImpl;
import com.pelrolio.communitycomponent.listener.RequestCallBack;
import com.pelrolio.communitycomponent.presenter.BkglInfoPresenter;
import com.pelrolio.communitycomponent.view.BkglInfoFragmentView;

import java.util.ArrayList;

public class BkglInfoPresenterImpl implements BkglInfoPresenter {

    /**
     * The callback compares against this type tag; a success carrying any other tag is dropped
     * without notifying the view.
     */
    public static final String TYPE_1 = "ArrayList<BkglInfoEntity>";

    private BkglInfoFragmentView view;
    private BkglRequestInteractorImpl interactor = new BkglRequestInteractorImpl();

    @Override
    public void getBkglDataList(Context context, BkglInfoEntryEntity requestJson) {
        interactor.getBkglInfoList(context, requestJson, callBack);
    }

    public BkglInfoPresenterImpl(BkglInfoFragmentView view) {
        this.view = view;
    }

    private RequestCallBack callBack = new RequestCallBack() {
        @Override
        public void onSuccess(Object object, String type) {
            if (TextUtils.equals(TYPE_1, type)) {
                ArrayList dataList = (ArrayList) object;
                // The list is passed on as a raw ArrayList, so its element types are not checked
                // here.
                view.loadBkglDataList(dataList);
            }
        }

        @Override

        public void onFail(String msg, String type) {
            view.onFile(msg);
        }
    };
}
