/*
 * Posts a learning-diagnosis update and reports the outcome to a multi-load listener. The caller's
 * request entity is serialized to JSON as the "data" parameter. When the code equals "1", the raw
 * result wrapper, not a payload inside it, is passed on with tag 0. A different code forwards the
 * server message. A null body, a transport failure or an error callback each yield the generic
 * friendly error string.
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
import com.pelrolio.judicial.entity.RequestDiagnoseUpdateEntity;
import com.pelrolio.judicial.interactor.DiagnoseUpdateInteractor;
import com.pelrolio.judicial.view.DiagnoseUpdateView;

public class DiagnoseUpdateInteractorImpl implements DiagnoseUpdateInteractor {
    private Context context;
    private DiagnoseUpdateView updateView;
    private BaseMultiLoadedListener<BaseResultEntity> loadedListener;

    public DiagnoseUpdateInteractorImpl(Context context, DiagnoseUpdateView updateView, BaseMultiLoadedListener<BaseResultEntity> loadedListener) {
        this.context = context;
        this.updateView = updateView;
        this.loadedListener = loadedListener;
    }

    @Override
    public void updateDiagnose(String requestTag,RequestDiagnoseUpdateEntity updateEntity) {
        new HttpClient.Builder()
                .tag(requestTag)
                .url("api/center/sysUserPower/addLearnDiagnosis")
                .params("data", GsonUtils.getJson(updateEntity))
                .bodyType(3,new TypeToken<BaseResultEntity>(){}.getType())
                .build().post(context, new OnResultListener<BaseResultEntity>() {
            @Override
            public void onSuccess(BaseResultEntity baseResultEntity) {
                if (baseResultEntity!=null){
                    // As in the other requests, the string literal is compared first, so a null
                    // code takes the else branch instead of throwing.
                    if ("1".equals(baseResultEntity.getCode())){
                        // The whole wrapper goes to the listener, so a receiver reads code and
                        // message from it rather than a data field.
                        loadedListener.onSuccess(0,baseResultEntity);
                    }else {
                        loadedListener.onError(baseResultEntity.getMessage());
                    }
                }else {
                    loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onError(int i, String s) {
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String s) {
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }
        });
    }
}
