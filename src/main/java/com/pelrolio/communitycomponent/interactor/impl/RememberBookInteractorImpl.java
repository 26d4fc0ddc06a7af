/*
 * Runs the remember-book screen's three server calls: fetching the whole book, requesting an
 * export result, and deleting entries. Each method enqueues one asynchronous Retrofit request and
 * reports to the single BaseMultiLoadedListener set in the constructor. Successes are tagged 0 for
 * the book data, 1 for the export reply and 2 for a deletion, so callers sort replies by that
 * number, not by which method ran. Failures carry no tag, only the server message on refusal or
 * net_error when the body is missing or the call fails. As a result, errors from requests running
 * at the same time look alike to the listener.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.RememberBookEntityAll;
import com.pelrolio.communitycomponent.entity.RequestOutRememberEntity;
import com.pelrolio.communitycomponent.interactor.RememberBookInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Function:记忆书
 */

public class RememberBookInteractorImpl implements RememberBookInteractor {
    private Context context;
    /**
     * The null default is always replaced in the constructor, which is the only place this field
     * is set.
     */
    private BaseMultiLoadedListener loadedListener = null;

    public RememberBookInteractorImpl(Context context, BaseMultiLoadedListener loadedListener) {
        this.context = context;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadData(String requestTag) {
        // Unlike the other two calls, this request sends no body built from the caller;
        // getRemeberBookData takes no arguments.
        RetrofitService.getInstance(context).getRemeberBookData().enqueue(new Callback<TkBaseResultEntity<RememberBookEntityAll>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<RememberBookEntityAll>> call, Response<TkBaseResultEntity<RememberBookEntityAll>> response) {
                TkBaseResultEntity resultEntity = response.body();
                // A null body, as Retrofit gives for non-2xx replies, is reported as a network error.
                if (resultEntity != null) {
                    if (CommonUtils.isSuccess(resultEntity.getResultCode())) {
                        // Tag 0 carries the RememberBookEntityAll payload, passed untyped through
                        // the raw result type.
                        loadedListener.onSuccess(0, resultEntity.getData());
                    } else {
                        loadedListener.onError(resultEntity.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<RememberBookEntityAll>> call, Throwable t) {
                // Every failure path of this call ends with net_error; the Throwable is not passed
                // on.
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }


    @Override
    public void loadPdfUrl(String requestTag, RequestOutRememberEntity entity) {
        // The entity is sent as JSON to outRememberBook, and the reply's data is a String.
        RetrofitService.getInstance(context).outRememberBook(GsonUtils.getJson(entity)).enqueue(new Callback<TkBaseResultEntity<String>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<String>> call, Response<TkBaseResultEntity<String>> response) {
                TkBaseResultEntity resultEntity = response.body();
                if (resultEntity != null) {
                    if (CommonUtils.isSuccess(resultEntity.getResultCode())) {
                        // Tag 1 tells the listener this String is the export reply and not a
                        // deletion result.
                        loadedListener.onSuccess(1, resultEntity.getData());
                    } else {
                        loadedListener.onError(resultEntity.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<String>> call, Throwable t) {
                // Same net_error text as the null-body case above, so the two cannot be told
                // apart.
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }

    @Override
    public void delete(String requestTag, RequestOutRememberEntity entity) {
        // Takes the same RequestOutRememberEntity type as loadPdfUrl, but sends it to the
        // removeRemember endpoint.
        RetrofitService.getInstance(context).removeRemember(GsonUtils.getJson(entity)).enqueue(new Callback<TkBaseResultEntity<String>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<String>> call, Response<TkBaseResultEntity<String>> response) {
                TkBaseResultEntity resultEntity = response.body();
                if (resultEntity != null) {
                    if (CommonUtils.isSuccess(resultEntity.getResultCode())) {
                        // Tag 2 marks a completed deletion; the String data is passed through
                        // unchanged.
                        loadedListener.onSuccess(2, resultEntity.getData());
                    } else {
                        loadedListener.onError(resultEntity.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<String>> call, Throwable t) {
                // Failures carry no tag, so a deletion error looks the same to the listener as an
                // error from loadData or loadPdfUrl.
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }

}
