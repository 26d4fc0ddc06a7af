/*
 * Requests a class list for a given year and reports the parsed MediaHomeFragmentEntity, or an
 * error message, to a BaseMultiLoadedListener. The year is wrapped in a
 * RequestMediaHomeFragmentEntity and posted as JSON under the "data" parameter. Results come only
 * through the callbacks, with request code 0 on success.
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
import com.pelrolio.mediacomponent.entity.MediaHomeFragmentEntity;
import com.pelrolio.mediacomponent.entity.RequestMediaHomeFragmentEntity;
import com.pelrolio.mediacomponent.interactor.MediaHomefragmentInteractor;
import com.pelrolio.mediacomponent.view.MediaHomeFragmentView;

public class MediaHomeFragmentInteractorImp implements MediaHomefragmentInteractor {
    private Context context;
    private MediaHomeFragmentView mediaHomeFragmentView;
    private BaseMultiLoadedListener<MediaHomeFragmentEntity> loadedListener;

    public MediaHomeFragmentInteractorImp(Context context, MediaHomeFragmentView mediaHomeFragmentView, BaseMultiLoadedListener<MediaHomeFragmentEntity> loadedListener) {
        this.context = context;
        this.mediaHomeFragmentView = mediaHomeFragmentView;
        this.loadedListener = loadedListener;
    }

    @Override
    public void getMediaHomeFragmentData(String event_tag, String year) {
        // The year string is passed through as given, with no check here.
        RequestMediaHomeFragmentEntity entity = new RequestMediaHomeFragmentEntity(year);
        new HttpClient.Builder()
                .tag(event_tag)
                .url("api/other/freeclass/anon/app/list")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<MediaHomeFragmentEntity>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<MediaHomeFragmentEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MediaHomeFragmentEntity> result) {
                        if (result != null) {
                            // Only the exact code "1" counts as success, and putting the constant
                            // first keeps a null code from throwing. The data may still be null
                            // and is forwarded as is.
                            if (("1").equals(result.getCode())) {
                                loadedListener.onSuccess(0, result.getData());
                            } else {
                                loadedListener.onError(result.getMessage());
                            }
                        } else {
                            // A null parsed body gets the empty-data string rather than the
                            // network error text.
                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Transport failures and error responses both show the same friendly
                        // string, dropping the code and message.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int code, String message) {
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });
    }

}
