/*
 * Fetches the learning home page data in one POST and passes it to the listener under event code
 * 0. On every failure path it both shows a short toast and reports the friendly error string to
 * the listener, so failures are shown to the user here as well as reported.
 */
package com.pelrolio.judicial.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.LearnHomeEntity;
import com.pelrolio.judicial.interactor.LearnHomeInteractor;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.ToastUtils;

public class LearnHomeInteractorImpl implements LearnHomeInteractor {

    private Context mContext;
    private BaseMultiLoadedListener<LearnHomeEntity> loadedListener;

    public LearnHomeInteractorImpl(Context mContext, BaseMultiLoadedListener<LearnHomeEntity> loadedListener) {
        this.mContext = mContext;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadData(final String requestTag) {
        new HttpClient.Builder()
                .tag(requestTag)
                .url("/api/center/online/myOnline/anon/getLearnFirstPage")
                .bodyType(3, new TypeToken<BaseResultEntity<LearnHomeEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<LearnHomeEntity>>() {

                    @Override
                    public void onSuccess(BaseResultEntity<LearnHomeEntity> result) {
                        if (result != null) {
                            // CommonUtils.isSuccess alone decides, and the decoded LearnHomeEntity
                            // is passed on without a null check.
                            if (CommonUtils.isSuccess(result.getCode())) {
                                loadedListener.onSuccess(0,result.getData());
                            } else {
                                // The toast shows the server's message while the listener still
                                // gets only the friendly text, so the two can differ.
                                ToastUtils.showShortToast(mContext, result.getMessage());
                                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                            }
                        } else {
                            // With no result at all, the toast and the listener receive the same
                            // friendly string.
                            ToastUtils.showShortToast(mContext, mContext.getString(R.string.common_error_friendly_msg));
                            loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        // The failure text e goes straight to the toast, so its wording comes from
                        // the HTTP layer.
                        ToastUtils.showShortToast(mContext, e);
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        // errCode is not used; only msg is shown in the toast.
                        ToastUtils.showShortToast(mContext, msg);
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }
                });
    }
}
