/*
 * Fetches a diagnosis entity for the current user and hands it to a multi-load listener. The user
 * id is read from the app singleton and wrapped in a request entity. That entity is serialized to
 * JSON under the "data" parameter and posted, and the type token makes the client parse a result
 * wrapper around a DiagnoseEntity. Code "1" means success and passes the payload on with tag 0.
 * Any other code forwards the server message, while a null body, a transport failure or an error
 * callback each send the generic friendly string resource.
 */
package com.pelrolio.judicial.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.DiagnoseEntity;
import com.pelrolio.judicial.entity.RequestIdEntity;
import com.pelrolio.judicial.interactor.DiagnoseIntervalInteractor;
import com.pelrolio.judicial.view.DiagnoseIntervalView;

public class DiagnoseIntervalInteractorImpl implements DiagnoseIntervalInteractor {
    private Context context;
    private DiagnoseIntervalView diagnoseIntervalView;
    private BaseMultiLoadedListener<DiagnoseEntity> listener;

    public DiagnoseIntervalInteractorImpl(Context context, DiagnoseIntervalView diagnoseIntervalView, BaseMultiLoadedListener<DiagnoseEntity> listener) {
        this.context = context;
        this.diagnoseIntervalView = diagnoseIntervalView;
        this.listener = listener;
    }
    @Override
    public void getDiagnoseInterval(String requestTag) {
        RequestIdEntity idEntity=new RequestIdEntity();
        idEntity.setUserId(AppApplication.getInstance().getUserId_2());

        new HttpClient.Builder()
                .tag(requestTag)
                .params("data", GsonUtils.getJson(idEntity))
                .url("api/center/sysUserPower/MY_19")
                .bodyType(3, new TypeToken<BaseResultEntity<DiagnoseEntity>>() {}.getType())
                .build().post(context, new OnResultListener<BaseResultEntity<DiagnoseEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<DiagnoseEntity> diagnoseEntityBaseResultEntity) {
                if (diagnoseEntityBaseResultEntity!=null){
                    // Putting the literal first means a null code never throws; a null code simply
                    // falls into the else branch and forwards the message.
                    if ("1".equals(diagnoseEntityBaseResultEntity.getCode())){
                        // The event tag is fixed at 0 because getDiagnoseInterval is the only
                        // request this class issues.
                        listener.onSuccess(0,diagnoseEntityBaseResultEntity.getData());
                    }else {
                        listener.onError(diagnoseEntityBaseResultEntity.getMessage());
                    }
                }else {
                    listener.onError(context.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(String s) {
                listener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int i, String s) {
                listener.onError(context.getString(R.string.common_error_friendly_msg));
            }
        });
    }
}
