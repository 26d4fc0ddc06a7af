/*
 * Fetches the detail of one reply card by its id and reports the outcome to a
 * BaseMultiLoadedListener. loadData wraps the id in a RequestMyReplayDetailEntity, enqueues the
 * RetrofitService call and returns at once, so the listener is called later. A passing result code
 * leads to onSuccess with tag 0 and the whole TkBaseResultEntity. A failing code leads to onError
 * with the server's message, and a transport failure leads to onError with the net_error string.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.MyReplayDetailEntity;
import com.pelrolio.communitycomponent.entity.RequestMyReplayDetailEntity;
import com.pelrolio.communitycomponent.interactor.MyReplayDetailInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.MyReplayDetailView;
import com.pelrolio.library.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyReplayDetailInteractorImpl implements MyReplayDetailInteractor {

    private Context context = null;
    /**
     * The raw TkBaseResultEntity type lets the listener receive the wrapper without naming the
     * MyReplayDetailEntity payload type.
     */
    private BaseMultiLoadedListener<TkBaseResultEntity> loadedListener = null;
    private MyReplayDetailView myReplayDetailView = null;

    public MyReplayDetailInteractorImpl(Context context, BaseMultiLoadedListener<TkBaseResultEntity> loadedListener, MyReplayDetailView myReplayDetailView) {
        this.context = context;
        this.loadedListener = loadedListener;
        this.myReplayDetailView = myReplayDetailView;
    }

    @Override
    public void loadData(String requestTag, String cardId) {
        // A fresh request entity is built per call, and cardId is its only field set here; the
        // value is forwarded without any check.
        RequestMyReplayDetailEntity entity = new RequestMyReplayDetailEntity();
        entity.setCardId(cardId);
        Call<TkBaseResultEntity<MyReplayDetailEntity>> call = RetrofitService.getInstance(context).getMyReplayDetail(entity);
        call.enqueue(new Callback<TkBaseResultEntity<MyReplayDetailEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<MyReplayDetailEntity>> call, Response<TkBaseResultEntity<MyReplayDetailEntity>> response) {
                TkBaseResultEntity<MyReplayDetailEntity> model = response.body();
                // A null body, which Retrofit yields for non-2xx HTTP replies, is reported with
                // the net_error string.
                if (model != null) {
                    // The outcome is decided by the server's result code in the body, not by the
                    // HTTP status.
                    if (CommonUtils.isSuccess(model.getResultCode())) {
                        // The listener gets the whole wrapper and reads the detail through
                        // getData().
                        loadedListener.onSuccess(0, model);
                    } else {
                        loadedListener.onError(model.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<MyReplayDetailEntity>> call, Throwable t) {
                // A transport failure gives the same message as a null body, so the listener
                // cannot tell the two cases apart.
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }
}
