/*
 * Fetches the true-or-false practice questions for one video. getQuestions reuses the plan-class
 * request entity, sets its videoId and posts it as a JSON "data" parameter. It then hands the
 * outcome to the loaded listener: an accepted code delivers the data, any other code forwards the
 * server message, and a null body, a failure or an error deliver localized strings.
 */
package com.pelrolio.mediacomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.RequestPlanClassEntity;
import com.pelrolio.mediacomponent.entity.TrueOrFalsePracticeEntity;
import com.pelrolio.mediacomponent.interactor.TrueOrFalsePracticeInteractor;
import com.pelrolio.mediacomponent.view.TrueOrFalsePracticeView;

public class TrueOrFalsePracticeInteractorImp implements TrueOrFalsePracticeInteractor {

    private Context context;
    private TrueOrFalsePracticeView trueOrFalsePracticeView;
    /**
     * Single sink for results; each callback branch ends in one call on it, either onSuccess or
     * onError.
     */
    private BaseMultiLoadedListener<TrueOrFalsePracticeEntity> loadedListener;

    public TrueOrFalsePracticeInteractorImp(Context context, TrueOrFalsePracticeView trueOrFalsePracticeView, BaseMultiLoadedListener<TrueOrFalsePracticeEntity> loadedListener) {
        this.context = context;
        this.trueOrFalsePracticeView = trueOrFalsePracticeView;
        this.loadedListener = loadedListener;
    }

    @Override
    public void getQuestions(String requestTag, String request) {
        // This uses the same request entity type as the plan-class call, so both endpoints receive
        // the same JSON shape carrying the video id.
        RequestPlanClassEntity requestPlanClassEntity = new RequestPlanClassEntity();
        requestPlanClassEntity.setVideoId(request);
        new HttpClient.Builder()
                .tag(requestTag)
                .url("api/center/coursework/courseQuestion/list")
                .params("data", GsonUtils.getJson(requestPlanClassEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<TrueOrFalsePracticeEntity>>() {
                }.getType())
                .build().post(context, new OnResultListener<BaseResultEntity<TrueOrFalsePracticeEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<TrueOrFalsePracticeEntity> t) {
                if (t != null) {
                    // Success is decided by CommonUtils.isSuccess on the code rather than by a
                    // literal comparison.
                    if (CommonUtils.isSuccess(t.getCode())) {
                        loadedListener.onSuccess(0, t.getData());
                    } else {
                        loadedListener.onError(t.getMessage());
                    }
                } else {
                    // A null body maps to the empty-message string, while the failure and error
                    // callbacks below both use the friendly error string and discard the original
                    // message and code.
                    loadedListener.onError(context.getString(R.string.common_empty_msg));
                }
            }

            @Override
            public void onFailure(String errMsg) {
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int code, String msg) {
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }
        });
    }
}
