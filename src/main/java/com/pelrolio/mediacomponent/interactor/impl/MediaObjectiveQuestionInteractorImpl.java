/*
 * Fetches one objective-question introduction entity for a teacherId and passes it to a
 * BaseMultiLoadedListener. getMediaObjectiveIntroduce posts the JSON request under "data" and
 * parses the reply into a BaseResultEntity. Code "1" sends the data to onSuccess at index 0. Any
 * other code sends the server's message to onError. A null body, an HTTP error or a failure all
 * send the generic friendly message to onError.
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
import com.pelrolio.mediacomponent.entity.MediaObjectiveIntroduceEntity;
import com.pelrolio.mediacomponent.entity.RequestMediaObjective;
import com.pelrolio.mediacomponent.interactor.MediaObjectiveQuestionInteractor;
import com.pelrolio.mediacomponent.view.MediaObjectiveQuestionView;

public class MediaObjectiveQuestionInteractorImpl implements MediaObjectiveQuestionInteractor {

    private Context mContext;
    /**
     * Must be non-null before the request completes, because each callback calls it without a
     * check.
     */
    private BaseMultiLoadedListener<MediaObjectiveIntroduceEntity> loadedListener = null;
    private MediaObjectiveQuestionView mediaObjectiveQuestionView;

    public MediaObjectiveQuestionInteractorImpl(Context content, BaseMultiLoadedListener<MediaObjectiveIntroduceEntity> loadedListener, MediaObjectiveQuestionView mediaObjectiveQuestionView) {

        mContext = content;
        this.loadedListener = loadedListener;
        this.mediaObjectiveQuestionView = mediaObjectiveQuestionView;
    }

    @Override
    public void getMediaObjectiveIntroduce(String requestTag, String teacherId) {
        // Only teacherId is filled in; the other request fields keep their defaults.
        RequestMediaObjective mRequestMediaObjective = new RequestMediaObjective();
        mRequestMediaObjective.setTeacherId(teacherId);
        new HttpClient.Builder()
                .tag(requestTag)
                .url("api/other/freeclass/anon/object/tab/list")
                .params("data", GsonUtils.getJson(mRequestMediaObjective))
                .bodyType(3, new TypeToken<BaseResultEntity<MediaObjectiveIntroduceEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<MediaObjectiveIntroduceEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MediaObjectiveIntroduceEntity> result) {
                        if (result != null) {
                            // Putting the literal first sends a null code to the error branch
                            // instead of throwing.
                            if ("1".equals(result.getCode())) {
                                // The data is passed on as it is, even when it is null alongside a
                                // "1" code.
                                loadedListener.onSuccess(0, result.getData());
                            } else {
                                loadedListener.onError(result.getMessage());
                            }
                        } else {
                            loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // HTTP errors and failures both drop the server details and show the same
                        // generic string as a null body.
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));

                    }

                    @Override
                    public void onFailure(String message) {
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));

                    }
                });
    }
}
