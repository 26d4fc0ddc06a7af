/*
 * Fetches data for one class by posting its id to a fixed endpoint, and reports the outcome
 * through a BaseMultiLoadedListener rather than a return value. The request body is the JSON of a
 * RequestMediaDetailEntity sent as the "data" parameter. The response is parsed into a
 * BaseResultEntity of Media360Entity. A success code yields onSuccess with request code 0; every
 * other outcome ends in onError, carrying either the server message or a string resource.
 */
package com.pelrolio.mediacomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.db.MediaHistoryViewModel;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.Media360Entity;
import com.pelrolio.mediacomponent.entity.RequestMediaDetailEntity;
import com.pelrolio.mediacomponent.interactor.Media360PlayerInteractor;
import com.pelrolio.mediacomponent.view.Media360PlayerView;

public class Media360PlayerInteractorImp implements Media360PlayerInteractor {
    private Context context;
    private Media360PlayerView media360PlayerView;
    private BaseMultiLoadedListener<Media360Entity> loadedListener;
    private MediaHistoryViewModel mediaHistoryViewModel;

    /**
     * The context is used both to post the request and to resolve error strings inside the
     * callbacks, so it must still be valid when they run.
     */
    public Media360PlayerInteractorImp(MediaHistoryViewModel mediaHistoryViewModel, Context context, Media360PlayerView media360PlayerView, BaseMultiLoadedListener<Media360Entity> loadedListener) {
        this.context = context;
        this.media360PlayerView = media360PlayerView;
        this.loadedListener = loadedListener;
        this.mediaHistoryViewModel = mediaHistoryViewModel;
    }

    @Override
    public void getMediaPlayData(final String event_tag, String id) {
        RequestMediaDetailEntity entity = new RequestMediaDetailEntity();
        entity.setClassId(id);
        // The event tag is given to the builder as the request tag, and results reach the caller
        // only through the listener callbacks below.
        new HttpClient.Builder()
                .tag(event_tag)
                .url("api/center/myOnlineCourse/anon/getFreeCourse")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<Media360Entity>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<Media360Entity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<Media360Entity> result) {
                        // A null parsed body is treated as empty data rather than as a network
                        // failure, so it gets the empty-message string.
                        if (result != null) {
                            // CommonUtils.isSuccess decides on the code. A non-success code passes
                            // the server's own message through unchanged.
                            if (CommonUtils.isSuccess(result.getCode())) {
                                loadedListener.onSuccess(0, result.getData());
                            } else {
                                loadedListener.onError(result.getMessage());
                            }
                        } else {
                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // The failure and error callbacks both discard the raw message and code,
                        // and report the same friendly text.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int code, String message) {
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });
    }

}
