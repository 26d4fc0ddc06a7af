/*
 * Fetches the list of experience tab types from the server and passes it to a multi-load listener
 * under tag 0. The post carries no parameters. The type token tells the client to parse a result
 * wrapper around a list of ExperiencesTypesEntity. The server code is never checked, so an empty
 * list, or a body whose code is not "1", still succeeds as long as data is present. Transport
 * failures and error callbacks both report the generic friendly message.
 */
package com.pelrolio.judicial.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.ExperiencesTypesEntity;
import com.pelrolio.judicial.interactor.ExperiencesTypeInteractor;
import com.pelrolio.judicial.view.ExperiencesTypesView;

import java.util.ArrayList;

public class ExperiencesTypeInteractorImpl implements ExperiencesTypeInteractor {
    private Context context;
    private ExperiencesTypesView typesView;
    private BaseMultiLoadedListener<ArrayList<ExperiencesTypesEntity>> listener;

    public ExperiencesTypeInteractorImpl(Context context, ExperiencesTypesView typesView, BaseMultiLoadedListener<ArrayList<ExperiencesTypesEntity>> listener) {
        this.context = context;
        this.typesView = typesView;
        this.listener = listener;
    }

    @Override
    public void getType(String requestTag) {
        new HttpClient.Builder()
                .url("api/other/passexper/anon/tab")
                .tag(requestTag)
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<ExperiencesTypesEntity>>>() {}.getType())
                .build().post(context, new OnResultListener<BaseResultEntity<ArrayList<ExperiencesTypesEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<ExperiencesTypesEntity>> arrayListBaseResultEntity) {
                // A non-null body with non-null data counts as success; its data goes to the
                // listener with tag 0.
                if (arrayListBaseResultEntity!=null && arrayListBaseResultEntity.getData()!=null){
                    listener.onSuccess(0,arrayListBaseResultEntity.getData());
                }else {
                    // A null body and a body whose data is null get the same generic message, so
                    // the listener cannot tell the two apart.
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
