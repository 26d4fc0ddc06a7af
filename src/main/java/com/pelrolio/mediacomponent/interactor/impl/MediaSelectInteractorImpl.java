/*
 * Loads the sectioned video list for an id and day value and passes it to the constructor's
 * listener. getMediaListInfo serializes a request entity, posts it under the caller's tag, and the
 * callback maps the parsed result or a transport failure to one onSuccess or onError call.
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
import com.pelrolio.mediacomponent.entity.MediaSectionItemEntity;
import com.pelrolio.mediacomponent.entity.RequestMediaListItemEntity;
import com.pelrolio.mediacomponent.interactor.MediaSelectInteractor;
import com.pelrolio.mediacomponent.view.MediaSelectView;

import java.util.ArrayList;

public class MediaSelectInteractorImpl implements MediaSelectInteractor {
    private Context context;
    private MediaSelectView mediaSelectView;
    /**
     * The payload is a list of sections, each itself a list of MediaSectionItemEntity, so the
     * listener receives a two-level list.
     */
    private BaseMultiLoadedListener<ArrayList<ArrayList<MediaSectionItemEntity>>> loadedListener;

    public MediaSelectInteractorImpl(Context context, MediaSelectView mediaSelectView, BaseMultiLoadedListener<ArrayList<ArrayList<MediaSectionItemEntity>>> loadedListener) {
        this.context = context;
        this.mediaSelectView = mediaSelectView;
        this.loadedListener = loadedListener;
    }

    @Override
    public void getMediaListInfo(String requestTag, String id, String days) {

        // id and days are combined in a RequestMediaListItemEntity, serialized to JSON as the
        // "data" parameter.
        final RequestMediaListItemEntity entity = new RequestMediaListItemEntity(id, days);

        HttpClient.Builder builder = new HttpClient.Builder();
        // The TypeToken spells out the nested ArrayList type so the parser can build the inner
        // MediaSectionItemEntity objects rather than generic maps.
        HttpClient client = builder.tag(requestTag)
                .url("api/other/freeclassvideo/anon/get/details")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<ArrayList<MediaSectionItemEntity>>>>() {
                }.getType())
                .build();


        client.post(context, new OnResultListener<BaseResultEntity<ArrayList<ArrayList<MediaSectionItemEntity>>>>() {

            @Override
            public void onSuccess(BaseResultEntity<ArrayList<ArrayList<MediaSectionItemEntity>>> object) {
                if (object != null) {
                    // Only code "1" is success; the nested list is forwarded without checks, so it
                    // may be null or contain empty sections.
                    if ("1".equals(object.getCode())) {
                        // 数据获取成功，视频加载到view
                        loadedListener.onSuccess(0, object.getData());
                    } else {
                        // Non-success codes pass the server's message to the listener.
                        loadedListener.onError(object.getMessage());
                    }
                } else {
                    // Here a null response uses the friendly error string, not the empty-data
                    // string used by the plan and play loaders.
                    loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(String msg) {
                // Both transport callbacks ignore their arguments and report the same friendly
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
