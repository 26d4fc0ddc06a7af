/*
 * Loads the free-class tab and year data and passes it to the constructor's listener. loadData
 * posts a request without a data parameter under the caller's tag, and the callback accepts the
 * result only when the code is "1" and the year list has at least one entry, reporting every other
 * outcome through onError.
 */
package com.pelrolio.mediacomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaListTypeEntity;
import com.pelrolio.mediacomponent.interactor.MediaTypeInteractor;
import com.pelrolio.mediacomponent.view.MediaTypeView;

public class MediaTypeInteractorImpl implements MediaTypeInteractor {
    /**
     * Starts as null but is always replaced by the constructor argument.
     */
    private BaseMultiLoadedListener<MediaListTypeEntity> loadedListener = null;
    private Context mContext;
    private MediaTypeView storeCommodityListView;


    public MediaTypeInteractorImpl(Context mContext, BaseMultiLoadedListener<MediaListTypeEntity> loadedListener, MediaTypeView storeCommodityListView) {
        this.mContext = mContext;
        this.loadedListener = loadedListener;
        this.storeCommodityListView = storeCommodityListView;

    }

    @Override
    public void loadData(String requestTag){
        HttpClient.Builder builder = new HttpClient.Builder();
        // The TypeToken makes the client parse the response into BaseResultEntity wrapping
        // MediaListTypeEntity.
        HttpClient client = builder.tag(requestTag)
                .url("api/other/freeclass/anon/tab/list")
                .bodyType(3, new TypeToken<BaseResultEntity<MediaListTypeEntity>>() {
                }.getType())
                .build();

        client.post(mContext, new OnResultListener<BaseResultEntity<MediaListTypeEntity>>() {

            @Override
            public void onSuccess(BaseResultEntity<MediaListTypeEntity> object) {
                if (object != null) {
                    if ("1".equals(object.getCode())) {
                        // Success needs code "1", non-null data and a non-empty year list; for
                        // example, a "1" response whose year list has zero entries still reports
                        // the friendly error, so the listener never receives an empty year list.
                        if (object.getData() != null && object.getData().getYearList().size() > 0) {
                            loadedListener.onSuccess(0, object.getData());
                        } else {
                            loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                        }
                    } else {
                        // A non-success code forwards the server's message.
                        loadedListener.onError(object.getMessage());
                    }
                } else {
                    // A null response object reports the friendly error string.
                    loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Both transport callbacks ignore their arguments and send the same friendly
                // error.
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String msg) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }
        });

    }

}
