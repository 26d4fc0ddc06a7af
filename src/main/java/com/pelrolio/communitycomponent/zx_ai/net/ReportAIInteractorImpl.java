/*
 * Requests report records for a uuid over HttpClient and reports them to a listener typed to the
 * report list, always with tag 0. Any failure, including a null body or an unsuccessful code, is
 * replaced by the shared friendly error string, so server codes and messages are not passed on.
 */
package com.pelrolio.communitycomponent.zx_ai.net;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.zx_ai.ReportAIEntity;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

public class ReportAIInteractorImpl implements ReportAIInteractor {

    private BaseMultiLoadedListener<ArrayList<ReportAIEntity>> loadedListener;

    private Context mContext;

    public ReportAIInteractorImpl(Context context,
                                  BaseMultiLoadedListener<ArrayList<ReportAIEntity>> loadedListener) {
        this.mContext = context;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadData(final String requestTag,final String uuid) {
        // The uuid is the only parameter; the TypeToken subclass preserves the generic type so the
        // body can be parsed into a result wrapper around a list of ReportAIEntity.
        HttpClient httpClient = new HttpClient.Builder().tag(requestTag)
                .url("/api/center/subjectiveRecords/getAiByUuid")
                .params("uuid",uuid)
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<ReportAIEntity>>>() {
                }.getType())
                .build();
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<ArrayList<ReportAIEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<ReportAIEntity>> result) {

                // The null check must come first, since getCode on a null result would throw; the
                // list inside may still be null.
                if (result != null && CommonUtils.isSuccess(result.getCode())) {
                    loadedListener.onSuccess(0, result.getData());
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
