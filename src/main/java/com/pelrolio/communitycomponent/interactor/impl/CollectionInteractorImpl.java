/*
 * Adds or removes one favorite on the server and reports the outcome to a BaseMultiLoadedListener.
 * collect builds a single request entity from the question type and id and routes it by the
 * current state: an item already favorited is removed, otherwise it is added. Both paths enqueue
 * an asynchronous Retrofit call. They then call onSuccess with 0 for an add or 1 for a removal, or
 * onError with a message.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.RequestCollectionOrCancleEntity;
import com.pelrolio.communitycomponent.interactor.CollectionInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.CollectionView;
import com.pelrolio.library.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectionInteractorImpl implements CollectionInteractor {

    private Context context;
    private BaseMultiLoadedListener<TkBaseResultEntity> loadedListener = null;
    private CollectionView collectView;

    public CollectionInteractorImpl(Context context, BaseMultiLoadedListener<TkBaseResultEntity> loadedListener, CollectionView collectView) {
        this.context = context;
        this.loadedListener = loadedListener;
        this.collectView = collectView;
    }

    /**
     * isCollect means the item is currently favorited, so true leads to cancleCollection and false
     * to collection; for example collect(h, true, "1", id) removes the favorite. hashCode is not
     * read.
     */
    @Override
    public void collect(String hashCode, boolean isCollect, String qtType, String qtId) {
        RequestCollectionOrCancleEntity entity = new RequestCollectionOrCancleEntity();
        entity.setQtType(qtType);
        entity.setQtId(qtId);
        if (isCollect) {
            deleteCollection(entity);
        } else {
            addCollection(entity);
        }
    }

    /**
     * 增加收藏
     */
    private void addCollection(RequestCollectionOrCancleEntity entity) {
        // Success depends on CommonUtils.isSuccess applied to the result code, and a non-success
        // code forwards the server's result message.
        RetrofitService.getInstance(context).collection(entity).enqueue(new Callback<TkBaseResultEntity<String>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<String>> call, Response<TkBaseResultEntity<String>> response) {
                TkBaseResultEntity<String> tkBaseResultEntity = response.body();
                // When the body is null, as for a non-2xx response, onError is called.
                if (tkBaseResultEntity != null) {
                    if (CommonUtils.isSuccess(tkBaseResultEntity.getResultCode())) {
                        loadedListener.onSuccess(0, tkBaseResultEntity);
                    } else {
                        loadedListener.onError(tkBaseResultEntity.getResultMsg());
                    }
                } else {
                    // A null body reports net_error rather than response.message(), so HTTP status
                    // text never reaches the listener.
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<String>> call, Throwable t) {
                // Transport failures also end in net_error, so the listener cannot tell them apart
                // from a null body.
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }

    /**
     * 取消收藏
     */
    private void deleteCollection(RequestCollectionOrCancleEntity entity) {
        RetrofitService.getInstance(context).cancleCollection(entity).enqueue(new Callback<TkBaseResultEntity<String>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<String>> call, Response<TkBaseResultEntity<String>> response) {
                TkBaseResultEntity<String> tkBaseResultEntity = response.body();
                // As in addCollection, a null body reaches onError.
                if (tkBaseResultEntity != null) {
                    if (CommonUtils.isSuccess(tkBaseResultEntity.getResultCode())) {
                        // Code 1 distinguishes a completed removal from the 0 sent by
                        // addCollection.
                        loadedListener.onSuccess(1, tkBaseResultEntity);
                    } else {
                        loadedListener.onError(tkBaseResultEntity.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<String>> call, Throwable t) {
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }
}
