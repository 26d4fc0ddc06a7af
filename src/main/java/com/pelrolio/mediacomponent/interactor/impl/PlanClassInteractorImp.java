/*
 * Fetches the planning-course list for one video. getPlanClassList wraps the given id in a request
 * entity and posts it as JSON. Every outcome of the call goes to the loaded listener: an accepted
 * code delivers the data, a rejected code passes on the server message, and a null body, a failure
 * or an error each deliver a localized string instead.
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
import com.pelrolio.mediacomponent.entity.PlanClassEntity;
import com.pelrolio.mediacomponent.entity.RequestPlanClassEntity;
import com.pelrolio.mediacomponent.interactor.PlanClassInteractor;
import com.pelrolio.mediacomponent.view.PlanClassView;

public class PlanClassInteractorImp implements PlanClassInteractor {

    private Context context;
    private PlanClassView planClassView;
    /**
     * Receives every result of the request and is the only channel back to the caller, so each
     * callback branch below ends in exactly one call on it.
     */
    private BaseMultiLoadedListener<PlanClassEntity> loadedListener;

    public PlanClassInteractorImp(Context context, PlanClassView planClassView, BaseMultiLoadedListener<PlanClassEntity> loadedListener) {
        this.context = context;
        this.planClassView = planClassView;
        this.loadedListener = loadedListener;
    }

    @Override
    public void getPlanClassList(String requestTag, String request) {
        // The raw id string goes into the videoId field of the request entity, which is then
        // serialized to JSON and sent as the single "data" parameter.
        RequestPlanClassEntity requestPlanClassEntity = new RequestPlanClassEntity();
        requestPlanClassEntity.setVideoId(request);
        // The anonymous TypeToken subclass keeps the full generic type, so Gson can build
        // BaseResultEntity<PlanClassEntity> rather than a raw type.
        new HttpClient.Builder()
                .tag(requestTag)
                .url("api/center/planningcourse/list")
                .params("data", GsonUtils.getJson(requestPlanClassEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<PlanClassEntity>>() {
                }.getType())
                .build().post(context, new OnResultListener<BaseResultEntity<PlanClassEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<PlanClassEntity> t) {
                if (t != null) {
                    if (CommonUtils.isSuccess(t.getCode())) {
                        loadedListener.onSuccess(0, t.getData());
                    } else {
                        loadedListener.onError(t.getMessage());
                    }
                } else {
                    // A null body is reported with the empty-message string. The transport failure
                    // and error callbacks below use the friendly error string instead and drop the
                    // original message and code.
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
