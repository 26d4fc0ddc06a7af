/*
 * Fetches the free-class media list from the server for the year, jieduan, kemuName and
 * teacherName filters, and passes the outcome to a BaseMultiLoadedListener. getMediaList
 * serialises a request entity to JSON, posts it under the "data" parameter, and lets the HTTP
 * client parse the reply into a BaseResultEntity that wraps a list. Only a reply whose code is "1"
 * reaches onSuccess, always with index 0. Every other outcome reaches onError with either the
 * server's message or a generic resource string.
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
import com.pelrolio.mediacomponent.entity.MediaLawInfoEntity;
import com.pelrolio.mediacomponent.entity.RequestMediaListEntity;
import com.pelrolio.mediacomponent.interactor.MediaListInteractor;
import com.pelrolio.mediacomponent.view.MediaListView;

import java.util.ArrayList;

public class MediaListInteractorImpl implements MediaListInteractor {

    private Context mContext;
    /**
     * Must be non-null before any request completes, because every callback below calls it without
     * a check.
     */
    private BaseMultiLoadedListener<ArrayList<MediaLawInfoEntity>> loadedListener = null;
    private MediaListView mediaListView;

    public MediaListInteractorImpl(Context content, BaseMultiLoadedListener<ArrayList<MediaLawInfoEntity>> loadedListener,MediaListView mediaListView) {

        mContext = content;
        this.loadedListener = loadedListener;
        this.mediaListView = mediaListView;
    }

    @Override
    public void getMediaList(String requestTag, String year, String teacherName, String kemuName, String jieduan) {

        // The constructor takes its arguments in a different order from this method: year,
        // jieduan, kemuName, teacherName.
        RequestMediaListEntity requestMediaListEntity=new RequestMediaListEntity(year,jieduan,kemuName,teacherName);
        String json= GsonUtils.getJson(requestMediaListEntity);
        // The anonymous TypeToken keeps the full generic type, so the body is parsed into
        // BaseResultEntity<ArrayList<MediaLawInfoEntity>> and not into raw maps.
        new HttpClient.Builder()
                .tag(requestTag)
                .url("api/other/freeclass/anon/list")
                .params("data", json)
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MediaLawInfoEntity>>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<MediaLawInfoEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<MediaLawInfoEntity>> result) {
                        if (result != null) {
                            // Putting the literal first makes a null code fall into the error
                            // branch instead of throwing; any code other than "1" passes the
                            // server's own message on.
                            if ("1".equals(result.getCode())) {
                                loadedListener.onSuccess(0, result.getData());
                            } else {
                                loadedListener.onError(result.getMessage());
                            }
                        } else {
                            // A parsed but null body is reported with the generic friendly
                            // message, because there is no server message to show.
                            loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Transport-level errors drop both the code and msg and show the same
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
