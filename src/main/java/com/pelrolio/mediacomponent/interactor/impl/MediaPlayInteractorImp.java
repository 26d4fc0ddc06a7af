/*
 * Loads the play details for one class and day value and hands the parsed MediaPlayEntity to the
 * constructor's listener. getMediaPlayData builds the request entity, posts it under the caller's
 * tag, and the callback converts the server result or a transport failure into a single onSuccess
 * or onError call.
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
import com.pelrolio.mediacomponent.entity.MediaPlayEntity;
import com.pelrolio.mediacomponent.entity.RequestMediaPlayEntity;
import com.pelrolio.mediacomponent.interactor.MediaPlayInteractor;
import com.pelrolio.mediacomponent.view.MediaPlayView;

public class MediaPlayInteractorImp implements MediaPlayInteractor {

    private Context context;
    private MediaPlayView mediaPlayView;
    /**
     * Gets onSuccess with key 0 and the entity on a success code, otherwise onError with a message
     * string.
     */
    private BaseMultiLoadedListener<MediaPlayEntity> loadedListener;

    public MediaPlayInteractorImp(Context context, MediaPlayView mediaPlayView, BaseMultiLoadedListener<MediaPlayEntity> loadedListener) {
        this.context = context;
        this.mediaPlayView = mediaPlayView;
        this.loadedListener = loadedListener;
    }

    @Override
    public void getMediaPlayData(String requestTag, String classId, String days) {

        // classId and days travel together in one RequestMediaPlayEntity, serialized as JSON into
        // the "data" parameter.
        final RequestMediaPlayEntity entity = new RequestMediaPlayEntity(classId, days);

        HttpClient.Builder builder = new HttpClient.Builder();
        // The TypeToken must describe BaseResultEntity wrapping MediaPlayEntity so the parsed
        // object matches the callback's generic type.
        HttpClient client = builder.tag(requestTag)
                .url("api/other/freeclassvideo/anon/object/get/details")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<MediaPlayEntity>>() {
                }.getType())
                .build();


        client.post(context, new OnResultListener<BaseResultEntity<MediaPlayEntity>>() {

            @Override
            public void onSuccess(BaseResultEntity<MediaPlayEntity> object) {
                if (object != null) {
                    // Code "1" is the only success value; data is forwarded without a null check,
                    // so the listener may receive null on a success code.
                    if ("1".equals(object.getCode())) {
                        // 数据获取成功，视频加载到view
                        loadedListener.onSuccess(0, object.getData());
                    } else {
                        // A non-success code shows the server message to the listener unchanged.
                        loadedListener.onError(object.getMessage());
                    }
                } else {
                    // A null response object yields the common empty-data string.
                    loadedListener.onError(context.getString(R.string.common_empty_msg));
                }
            }

            @Override
            public void onFailure(String msg) {
                // Transport failures ignore the incoming message and always report the friendly
                // error string.
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int errorCode, String msg) {
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }
        });


    }


}
