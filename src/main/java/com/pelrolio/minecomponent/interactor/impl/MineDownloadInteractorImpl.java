/*
 * Requests the downloadable material list for a law, class and service type and reports the result
 * to the listener. requestDownloadList fills a MineRequestDownloadEntity, posts it as JSON in the
 * data param, and the reply callback calls the listener stored by the constructor. A success is
 * delivered with id 1. Every other outcome calls onError, either with the server message or with
 * the friendly error string.
 */
package com.pelrolio.minecomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.entity.MineDownloadEntity;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineRequestDownloadEntity;
import com.pelrolio.minecomponent.interactor.MineDownloadInteractor;

import java.util.ArrayList;

/**
 * 素材下载接口调用
 */
public class MineDownloadInteractorImpl implements MineDownloadInteractor {
    Context context;
    /**
     * Declared without a type argument, so the list passed to onSuccess is not checked against
     * MineDownloadEntity at compile time.
     */
    BaseMultiLoadedListener listener;

    public MineDownloadInteractorImpl(Context context, BaseMultiLoadedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The context parameter shadows the field of the same name. The post and every callback below
     * use this argument, not the context given to the constructor.
     */
    @Override
    public void requestDownloadList(final Context context, String lawId, String classId, String serviceType) {
        // All three filter values are copied into the request entity, which is then serialized as
        // a whole into the data param.
        MineRequestDownloadEntity downloadEntity = new MineRequestDownloadEntity();
        downloadEntity.setClassId(classId);
        downloadEntity.setServiceType(serviceType);
        downloadEntity.setLawId(lawId);
        // No tag call is made on this builder, and the endpoint path is fixed.
        new HttpClient.Builder()
                .url("api/center/myLibraryMaterial/v2/getList")
                .params("data", GsonUtils.getJson(downloadEntity)).
                bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MineDownloadEntity>>>() {
                }.getType()).build()
                .post(context, new OnResultListener<BaseResultEntity<ArrayList<MineDownloadEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<MineDownloadEntity>> result) {
                        // Null data is checked before the code. A reply with a failing code and no
                        // data therefore reports the friendly error text instead of the server's
                        // message.
                        if (result != null && result.getData() != null) {
                            if (CommonUtils.isSuccess(result.getCode())) {
                                // Success uses id 1 rather than 0, so a listener that branches on
                                // the id must expect 1 here.
                                listener.onSuccess(1, result.getData());
                            } else {
                                listener.onError(result.getMessage());
                            }
                        } else {
                            // Covers both a null body and null data, and both get the friendly
                            // error text rather than the empty-message string.
                            listener.onError(context.getString(R.string.common_error_friendly_msg));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The code and msg are ignored; the listener sees the same friendly text
                        // as on onFailure.
                        listener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onFailure(String msg) {
                        listener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });
    }
}
