/*
 * Asks the server whether test permission is granted for a course type and reports the answer as a
 * boolean through the constructor's listener. loadPermission posts a hand-built JSON body under
 * the caller's tag; the callback turns any parsed response into onSuccess with true or false, and
 * only transport failures reach onError.
 */
package com.pelrolio.mediacomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaPermissionEntity;
import com.pelrolio.mediacomponent.interactor.MediaPlayerPermissionInteractor;

public class MediaPlayerPermissionInteractorImp implements MediaPlayerPermissionInteractor {

    private Context context;
    /**
     * The listener is a raw type because the success value passed to it is a Boolean rather than
     * an entity.
     */
    private BaseMultiLoadedListener loadedListener;

    public MediaPlayerPermissionInteractorImp(Context context, BaseMultiLoadedListener loadedListener) {
        this.context = context;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadPermission(String requestTag, String courseType) {
        HttpClient.Builder builder = new HttpClient.Builder();
        // The body is built by string concatenation, so courseType is inserted verbatim between
        // quotes; for courseType "2" the data parameter reads {"courseType":"2"}.
        HttpClient client = builder.tag(requestTag)
                .url("/api/other/freeclassvideo/anon/get/power/v2")
                .params("data", "{\"courseType\":\"" + courseType + "\"}")
                .bodyType(3, new TypeToken<BaseResultEntity<MediaPermissionEntity>>() {
                }.getType())
                .build();

        client.post(context, new OnResultListener<BaseResultEntity<MediaPermissionEntity>>() {

            @Override
            public void onSuccess(BaseResultEntity<MediaPermissionEntity> result) {
                // A null response or a code that CommonUtils.isSuccess rejects is still reported
                // as onSuccess(0, false), not as an error.
                if (result != null && CommonUtils.isSuccess(result.getCode())) {
                    MediaPermissionEntity entity = result.getData();
                    // Permission is true only when data is present and testPower equals the string
                    // "1"; testPower "0", a null testPower or null data all give false.
                    loadedListener.onSuccess(0, entity != null && TextUtils.equals(entity.getTestPower(), "1"));
                } else {
                    loadedListener.onSuccess(0, false);
                }
            }

            @Override
            public void onFailure(String message) {
                // Network or transport failures are the only path to onError, always with the
                // friendly error string.
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int code, String message) {
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }
        });
    }
}
