/*
 * Fetches the live broadcast list with one POST that carries only the request tag, and passes the
 * list to a listener typed to ArrayList<LiveItemEntity>. The caller's event_tag is echoed back in
 * onSuccess, so one listener can serve several kinds of list load. Error reporting differs by
 * case. A response the server rejects passes the server's message, a null response gives the empty
 * message, and HTTP errors and failures give the friendly message.
 */
package com.pelrolio.judicial.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.live.LiveItemEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.interactor.LiveListInteractor;
import com.pelrolio.judicial.view.LiveListView;

import java.util.ArrayList;

public class LiveListInteractorImpl implements LiveListInteractor {
    private Context context;
    private LiveListView liveListView;
    private BaseMultiLoadedListener<ArrayList<LiveItemEntity>> listener;

    public LiveListInteractorImpl(Context context, LiveListView liveListView, BaseMultiLoadedListener<ArrayList<LiveItemEntity>> listener) {
        this.context = context;
        this.liveListView = liveListView;
        this.listener = listener;
    }

    @Override
    public void getLiveList(final String requestTag, final int event_tag, int pageNum, boolean isSwipeRefresh) {
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.url("api/other/examlivebroadcast/anon/mobile/get/list").
                tag(requestTag).
                bodyType(3, new TypeToken<BaseResultEntity<ArrayList<LiveItemEntity>>>() {
                }.getType());
        HttpClient httpClient = builder.build();
        httpClient.post(context, new OnResultListener<BaseResultEntity<ArrayList<LiveItemEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<LiveItemEntity>> result) {
                if (result != null) {
                    // Success is decided by comparing the code directly with the string "1", not
                    // through CommonUtils.isSuccess as in the sibling interactors. Calling equals
                    // on the literal keeps a null code from throwing; a null code counts as a
                    // rejection and passes the server message.
                    if ("1".equals(result.getCode())) {
                        // Data is passed without a null check, so a success response with no list
                        // delivers null with the caller's tag.
                        listener.onSuccess(event_tag, result.getData());
                    } else {
                        listener.onError(result.getMessage());
                    }
                } else {
                    listener.onError(context.getString(R.string.common_empty_msg));
                }

            }

            @Override
            public void onFailure(String message) {
                listener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(context.getString(R.string.common_error_friendly_msg));
            }
        });
    }
}
