/*
 * Fetches the test data attached to one class and delivers it through the constructor's listener.
 * getTestData puts the class id in a request entity, posts it under the caller's tag, and the
 * callback decides success through CommonUtils.isSuccess before calling onSuccess or onError
 * exactly once.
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
import com.pelrolio.mediacomponent.entity.MediaTestEntity;
import com.pelrolio.mediacomponent.entity.RequestMediaDetailEntity;
import com.pelrolio.mediacomponent.interactor.MediaTestListInteractor;

public class MediaTestListInteractorImp implements MediaTestListInteractor {
    private Context context;
    /**
     * Receives onSuccess with key 0 and the MediaTestEntity, or onError with a message.
     */
    private BaseMultiLoadedListener<MediaTestEntity> loadedListener;

    public MediaTestListInteractorImp(Context context, BaseMultiLoadedListener<MediaTestEntity> loadedListener) {
        this.context = context;
        this.loadedListener = loadedListener;
    }

    @Override
    public void getTestData(final String requestTag, String classId) {
        // Only classId is set on the request entity before it is serialized into the "data"
        // parameter.
        RequestMediaDetailEntity mediaDetailEntity = new RequestMediaDetailEntity();
        mediaDetailEntity.setClassId(classId);
        HttpClient.Builder builder = new HttpClient.Builder();
        HttpClient client = builder.tag(requestTag)
                .url("api/other/freeclassvideo/anon/get/details/test")
                .params("data", GsonUtils.getJson(mediaDetailEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<MediaTestEntity>>() {
                }.getType())
                .build();


        client.post(context, new OnResultListener<BaseResultEntity<MediaTestEntity>>() {

            @Override
            public void onSuccess(BaseResultEntity<MediaTestEntity> result) {
                if (result != null) {
                    // Success is judged by CommonUtils.isSuccess rather than a literal "1"
                    // comparison, and data is forwarded even if null.
                    if (CommonUtils.isSuccess(result.getCode())) {
                        loadedListener.onSuccess(0, result.getData());
                    } else {
                        // A code rejected by CommonUtils.isSuccess forwards the server's own
                        // message.
                        loadedListener.onError(result.getMessage());
                    }
                } else {
                    // A null response object maps to the common empty-data string.
                    loadedListener.onError(context.getString(R.string.common_empty_msg));
                }
            }

            @Override
            public void onFailure(String msg) {
                // Transport failures discard the message and error code and report the friendly
                // error.
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int errorCode, String msg) {
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }
        });


    }


}
