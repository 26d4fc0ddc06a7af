/*
 * Sends the two question requests over HttpClient and reports each outcome to one
 * BaseMultiLoadedListener, told apart by event tag: 0 carries the loaded question list, 1 carries
 * the string returned by submit. Every failure path, whether a null body, an unsuccessful code,
 * onFailure or onError, becomes the same friendly error string from resources, so the server's
 * code and message never reach the listener.
 */
package com.pelrolio.communitycomponent.zx_ai.net;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.zx_ai.DoQuestionEntity;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

public class DoQuestionInteractorImpl implements DoQuestionInteractor {

    private BaseMultiLoadedListener loadedListener;

    private Context mContext;

    public DoQuestionInteractorImpl(Context context, BaseMultiLoadedListener loadedListener) {
        this.mContext = context;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadData(final String requestTag, final String volumeId) {
        // The id goes out under the key volumnId; the TypeToken subclass keeps the full generic
        // type so the client can parse the body into a result wrapper around a list of
        // DoQuestionEntity.
        HttpClient httpClient = new HttpClient.Builder().tag(requestTag)
                .url("/api/center/aisubjective/getList")
                .params("volumnId", volumeId)
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<DoQuestionEntity>>>() {
                }.getType())
                .build();
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<ArrayList<DoQuestionEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<DoQuestionEntity>> result) {

                // Both checks are needed: a null result would throw on getCode, and a non-null
                // result with a failing code still counts as an error. The data passed with tag 0
                // may itself be null.
                if (result != null && CommonUtils.isSuccess(result.getCode())) {
                    loadedListener.onSuccess(0, result.getData());
                } else {
                    loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(String str) {
                // The transport message in str is dropped in favour of the shared friendly
                // message.
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int code, String message) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }
        });
    }

    @Override
    public void submit(final String requestTag, String requestJson) {
        // requestJson is sent as-is under the key data; this method neither builds nor checks it.
        HttpClient httpClient = new HttpClient.Builder().tag(requestTag)
                .url("/api/center/subjectiveRecords/submitAI")
                .params("data", requestJson)
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build();
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {

                if (result != null && CommonUtils.isSuccess(result.getCode())) {
                    // Tag 1 lets the shared listener tell a submit result from a load result.
                    loadedListener.onSuccess(1, result.getData());
                } else {
                    loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(String str) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int code, String message) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }
        });
    }
}
