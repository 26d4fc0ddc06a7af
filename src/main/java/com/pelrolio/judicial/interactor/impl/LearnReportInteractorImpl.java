/*
 * Loads one study report object with a single POST that sends no parameters beyond the request
 * tag, and passes it to a listener typed to LearnReportEntity. A response with a success code goes
 * to onSuccess with tag 0. A null response, any other code, an HTTP error or a failure all produce
 * the same friendly error string, so the listener cannot tell these cases apart by the message.
 */
package com.pelrolio.judicial.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.LearnReportEntity;
import com.pelrolio.judicial.interactor.LearnReportInteractor;
import com.pelrolio.library.utils.CommonUtils;

public class LearnReportInteractorImpl implements LearnReportInteractor {
    private Context mContext = null;
    /**
     * The listener is typed to LearnReportEntity, so the object delivered by onSuccess needs no
     * cast at the receiver.
     */
    private BaseMultiLoadedListener<LearnReportEntity> loadedListener = null;

    public LearnReportInteractorImpl(Context context, BaseMultiLoadedListener<LearnReportEntity> listener) {
        this.mContext = context;
        this.loadedListener = listener;
    }

    @Override
    public void loadData(final String requestTag) {
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.tag(requestTag).url("api/sys/home/study").bodyType(3, new TypeToken<BaseResultEntity<LearnReportEntity>>() {
        }.getType());
        HttpClient httpClient = builder.build();
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<LearnReportEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<LearnReportEntity> result) {
                // Only the result and its code are checked. A success response whose data is null
                // therefore reaches the listener as a null report with tag 0.
                if (result != null && CommonUtils.isSuccess(result.getCode())) {
                    loadedListener.onSuccess(0, result.getData());
                } else {
                    loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(String message) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int code, String message) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }
        });
    }
}
