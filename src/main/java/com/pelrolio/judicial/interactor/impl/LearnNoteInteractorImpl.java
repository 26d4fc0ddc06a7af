/*
 * Fetches two note lists from the same endpoint, which differ only in the tType value sent, and
 * combines them into one LearnNoteEntityAll for the listener. It also requests an exported PDF
 * result. loadData must run first, because its success callback starts loadKgData with the type 1
 * list. Only the second response triggers onSuccess with tag 0, so the listener gets either both
 * lists together or a single onError. loadPdfUrl is independent of the chain: it delivers its
 * string with tag 1, but its failures show a toast instead of calling the listener.
 */
package com.pelrolio.judicial.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.LearnNoteEntity;
import com.pelrolio.judicial.entity.LearnNoteEntityAll;
import com.pelrolio.judicial.entity.RequestOutNoteEntity;
import com.pelrolio.judicial.interactor.LearnNoteInteractor;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.ToastUtils;

import java.util.ArrayList;

public class LearnNoteInteractorImpl implements LearnNoteInteractor {
    private Context context;
    private BaseMultiLoadedListener loadedListener = null;

    public LearnNoteInteractorImpl(Context context, BaseMultiLoadedListener listener) {
        this.context = context;
        this.loadedListener = listener;
    }

    /**
     * Requests the type 1 list. On failure it reports the friendly error and returns, so the type
     * 2 request is never sent.
     */
    @Override
    public void loadData(final String requestTag) {

        HttpClient.Builder builder = new HttpClient.Builder();
        builder.url("/api/center/spartanote/list").
                params("data", "{\"tType\":\"1\"}").
                bodyType(3, new TypeToken<BaseResultEntity<ArrayList<LearnNoteEntity>>>() {
                }.getType());
        HttpClient httpClient = builder.build();
        httpClient.post(context, new OnResultListener<BaseResultEntity<ArrayList<LearnNoteEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<LearnNoteEntity>> result) {
                if (null == result || !CommonUtils.isSuccess(result.getCode())) {
                    loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    return;
                }
                // Type 1 loaded, now fetch type 2 and deliver both together
                loadKgData(requestTag, result.getData());
            }

            @Override
            public void onFailure(String message) {
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int code, String message) {
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }
        });
    }

    /**
     * Second step of the chain, called from loadData's success callback. The type 1 list comes in
     * through the final parameter so it is still available when this asynchronous response
     * arrives.
     */
    public void loadKgData(final String requestTag, final ArrayList<LearnNoteEntity> data) {
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.url("/api/center/spartanote/list").
                params("data", "{\"tType\":\"2\"}").
                bodyType(3, new TypeToken<BaseResultEntity<ArrayList<LearnNoteEntity>>>() {
                }.getType());
        HttpClient httpClient = builder.build();
        httpClient.post(context, new OnResultListener<BaseResultEntity<ArrayList<LearnNoteEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<LearnNoteEntity>> result) {
                if (null == result || !CommonUtils.isSuccess(result.getCode())) {
                    loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    return;
                }
                LearnNoteEntityAll learnNoteEntityAll = new LearnNoteEntityAll();
                // Type 1 results become the zg list and type 2 results become the kg list.
                // Swapping these two calls would swap the lists the listener receives.
                learnNoteEntityAll.setZgList(data);
                learnNoteEntityAll.setKgList(result.getData());
                // Tag 0 carries the combined note data. If this second request fails, only onError
                // is called and the type 1 list already loaded is dropped.
                loadedListener.onSuccess(0, learnNoteEntityAll);

            }

            @Override
            public void onFailure(String message) {
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int code, String message) {
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }
        });
    }

    /**
     * Serializes the request entity as the data field and returns the export result string with
     * tag 1.
     */
    @Override
    public void loadPdfUrl(final String requestTag, RequestOutNoteEntity entity) {
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.url("/api/center/spartanote/exportPdf").
                params("data", GsonUtils.getJson(entity)).
                bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType());
        HttpClient httpClient = builder.build();
        httpClient.post(context, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                if (null == result || !CommonUtils.isSuccess(result.getCode())) {
                    // Export failures go to a short toast with fixed text, not to the listener. A
                    // caller waiting on the listener for tag 1 gets no callback when an export
                    // fails.
                    ToastUtils.showShortToast(context, "导出失败");
                    return;
                }
                // result.getData() is not checked, so a success code without data delivers null
                // with tag 1.
                loadedListener.onSuccess(1, result.getData());
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShortToast(context, "导出失败");
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showShortToast(context, "导出失败");
            }
        });
    }

}
