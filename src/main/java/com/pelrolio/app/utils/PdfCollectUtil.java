/*
 * Adds a PDF to or removes it from the user's collection with one POST, choosing the endpoint by
 * isAdd. The "data" form field holds the JSON of the name and id, and the server's reply is shown
 * as a toast.
 */
package com.pelrolio.app.utils;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.RequestPdfCollectEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.ToastUtils;

public class PdfCollectUtil {
    public static void collectOrCancel(Context context, boolean isAdd, String supName, String pdfId) {
        new HttpClient.Builder()
                .tag("collectPdf")
                .params("data", GsonUtils.getJson(new RequestPdfCollectEntity(supName, pdfId)))
                .url(isAdd ? "/api/center/collection/v2023/material/add" : "/api/center/collection/v2023/material/cancel")
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> baseResultEntity) {
                        // On a success code the toast shows the data string, otherwise the server
                        // message. A null entity shows nothing.
                        if (baseResultEntity != null) {
                            if (CommonUtils.isSuccess(baseResultEntity.getCode())) {
                                ToastUtils.showShortToast(context, baseResultEntity.getData());
                            } else {
                                ToastUtils.showShortToast(context, baseResultEntity.getMessage());
                            }
                        }
                    }

                    // Errors and failures just defer to the listener's default handling.
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                    }
                });
    }
}
