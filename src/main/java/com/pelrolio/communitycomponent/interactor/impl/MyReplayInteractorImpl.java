/*
 * Loads one page of the user's reply list and hands the list to a BaseMultiLoadedListener.
 * loadData puts the page number and size into a RequestHistoryEntity, enqueues the RetrofitService
 * call and returns at once. This listener is typed to the list itself, so on success it receives
 * model.getData() rather than the wrapper, tagged 0. A failing result code reports the server's
 * message, and a transport failure reports the internet_code string.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.MyReplayEntity;
import com.pelrolio.communitycomponent.entity.RequestHistoryEntity;
import com.pelrolio.communitycomponent.interactor.MyReplayInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.MyReplayView;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @function 我的回复列表
 */

public class MyReplayInteractorImpl implements MyReplayInteractor {
    private Context context = null;
    /**
     * Typed to the list rather than to TkBaseResultEntity, because onSuccess is given the
     * unwrapped data.
     */
    private BaseMultiLoadedListener<ArrayList<MyReplayEntity>> loadedListener = null;
    private MyReplayView myReplayView = null;

    public MyReplayInteractorImpl(Context context, BaseMultiLoadedListener<ArrayList<MyReplayEntity>> loadedListener, MyReplayView myReplayView) {
        this.context = context;
        this.loadedListener = loadedListener;
        this.myReplayView = myReplayView;
    }

    @Override
    public void loadData(String requestTag, int pageNum, int pageSize) {
        // RequestHistoryEntity is also used for history requests, but only the paging fields are
        // filled here.
        RequestHistoryEntity entity = new RequestHistoryEntity();
        // pageNum and pageSize are passed through unchanged; this code does not check their range.
        entity.setPageNo(pageNum);
        entity.setPageSize(pageSize);
        Call<TkBaseResultEntity<ArrayList<MyReplayEntity>>> call = RetrofitService.getInstance(context).getMyReplayList(entity);
        call.enqueue(new Callback<TkBaseResultEntity<ArrayList<MyReplayEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<MyReplayEntity>>> call, Response<TkBaseResultEntity<ArrayList<MyReplayEntity>>> response) {
                TkBaseResultEntity<ArrayList<MyReplayEntity>> model = response.body();
                // With a null body, as Retrofit gives for a non-2xx reply, the listener hears
                // the internet_code error.
                if (model != null) {
                    if (CommonUtils.isSuccess(model.getResultCode())) {
                        // getData() is handed on as it is, so the listener sees whatever list the
                        // server returned, including an empty one.
                        loadedListener.onSuccess(0, model.getData());
                    } else {
                        loadedListener.onError(model.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getResources().getString(R.string.internet_code));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<MyReplayEntity>>> call, Throwable t) {
                // Failures reuse the same internet_code string that a null body produces.
                loadedListener.onError(context.getResources().getString(R.string.internet_code));
            }
        });
    }
}
