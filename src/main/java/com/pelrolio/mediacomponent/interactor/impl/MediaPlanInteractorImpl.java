/*
 * Fetches the list of media plan entries for one data string and reports the outcome through the
 * listener given to the constructor. getMediaPlan wraps the string in a request entity, posts it
 * asynchronously under the caller's tag, and the anonymous callback turns the parsed server result
 * or a transport failure into exactly one listener call.
 */
package com.pelrolio.mediacomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaPlanEntity;
import com.pelrolio.mediacomponent.entity.RequestMediaUploadDateEntity;
import com.pelrolio.mediacomponent.interactor.MediaPlanInteractor;
import com.pelrolio.mediacomponent.view.MediaPlanView;

import java.util.ArrayList;

public class MediaPlanInteractorImpl implements MediaPlanInteractor {
    private Context context;
    private MediaPlanView mediaPlanView;
    /**
     * Receives every outcome of getMediaPlan: onSuccess with key 0 and the parsed list, or onError
     * with a display message.
     */
    private BaseMultiLoadedListener<ArrayList<MediaPlanEntity>> loadedListener;

    public MediaPlanInteractorImpl(Context context, MediaPlanView mediaPlanView, BaseMultiLoadedListener<ArrayList<MediaPlanEntity>> loadedListener) {
        this.context = context;
        this.mediaPlanView = mediaPlanView;
        this.loadedListener = loadedListener;
    }

    @Override
    public void getMediaPlan(String requestTag, String data) {

        // The data string is wrapped in a RequestMediaUploadDateEntity, which GsonUtils then
        // serializes as the single "data" form parameter.
        final RequestMediaUploadDateEntity entity = new RequestMediaUploadDateEntity(data);

        HttpClient.Builder builder = new HttpClient.Builder();
        // The TypeToken gives the client the full generic type to parse into, a BaseResultEntity
        // holding an ArrayList of MediaPlanEntity, matching the OnResultListener type used below.
        HttpClient client = builder.tag(requestTag)
                .url("api/other/uploadplan/anon/get/list")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MediaPlanEntity>>>() {
                }.getType())
                .build();


        client.post(context, new OnResultListener<BaseResultEntity<ArrayList<MediaPlanEntity>>>() {

            @Override
            public void onSuccess(BaseResultEntity<ArrayList<MediaPlanEntity>> object) {
                if (object != null) {
                    // Only code "1" counts as success, and the list is forwarded as is, so the
                    // listener must cope with a null or empty list; any other code passes on the
                    // server's own message.
                    if ("1".equals(object.getCode())) {
                        loadedListener.onSuccess(0, object.getData());
                    } else {
                        loadedListener.onError(object.getMessage());
                    }
                } else {
                    // A null response object maps to the generic empty-data string rather than any
                    // server text.
                    loadedListener.onError(context.getString(R.string.common_empty_msg));
                }
            }

            // Both transport callbacks discard the incoming message and error code and report the
            // same friendly error string.
            @Override
            public void onFailure(String msg) {
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int errorCode, String msg) {
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }
        });


    }


}
