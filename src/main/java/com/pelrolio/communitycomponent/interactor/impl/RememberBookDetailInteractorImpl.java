/*
 * Loads the detail entries of the remember book and removes one material from it. Each is a single
 * asynchronous Retrofit call whose request object is first serialized to a JSON string by
 * GsonUtils. Both methods share the context and BaseMultiLoadedListener given to the constructor
 * and report through it. On success they pass a numeric tag, 0 for the detail list and 1 for a
 * removal, so one listener can tell the two replies apart. Failures carry no tag: on refusal the
 * server's resultMsg is forwarded, and otherwise the net_error string is sent.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.RememberBookDetailEntity;
import com.pelrolio.communitycomponent.entity.RequestQuestionDataEntity;
import com.pelrolio.communitycomponent.entity.RequestRememberDetailEntity;
import com.pelrolio.communitycomponent.interactor.RememberBookDetailInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RememberBookDetailInteractorImpl implements RememberBookDetailInteractor {
    private Context context;
    private BaseMultiLoadedListener loadedListener;

    /**
     * Both arguments are kept for the object's lifetime and used by every later callback, so the
     * listener must stay valid while requests are in flight.
     */
    public RememberBookDetailInteractorImpl(Context context, BaseMultiLoadedListener loadedListener) {
        this.context = context;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadData(String requestTag, RequestRememberDetailEntity requestRememberDetailEntity) {
        // The service method receives the JSON text of the request entity, not the entity object
        // itself.
        RetrofitService.getInstance(context).loadRememberDetail(GsonUtils.getJson(requestRememberDetailEntity)).enqueue(new Callback<TkBaseResultEntity<ArrayList<RememberBookDetailEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<RememberBookDetailEntity>>> call, Response<TkBaseResultEntity<ArrayList<RememberBookDetailEntity>>> response) {
                // The raw TkBaseResultEntity type makes getData untyped, so the ArrayList of
                // RememberBookDetailEntity reaches the listener as a plain object.
                TkBaseResultEntity resultEntity = response.body();
                // A null body, as Retrofit gives for non-2xx replies, is reported through onError
                // with the generic network-error text.
                if (resultEntity != null) {
                    if (CommonUtils.isSuccess(resultEntity.getResultCode())) {
                        // Tag 0 marks a detail-list reply, as opposed to tag 1 from remove.
                        loadedListener.onSuccess(0, resultEntity.getData());
                    } else {
                        loadedListener.onError(resultEntity.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<RememberBookDetailEntity>>> call, Throwable t) {
                // A transport failure gives the same text as a missing body, so the listener sees
                // one kind of network error.
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }

    @Override
    public void remove(String requestTag, String isSubjective, String materialId) {
        // isSubjective is stored through setZkg exactly as given; the method does no mapping or
        // validation of it or of materialId.
        RequestQuestionDataEntity requestQuestionDataEntity = new RequestQuestionDataEntity();
        requestQuestionDataEntity.setZkg(isSubjective);
        requestQuestionDataEntity.setMaterialId(materialId);
        // The same removeRemember endpoint is also called by RememberBookInteractorImpl.delete,
        // which sends a RequestOutRememberEntity instead.
        RetrofitService.getInstance(context).removeRemember(GsonUtils.getJson(requestQuestionDataEntity)).enqueue(new Callback<TkBaseResultEntity<String>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<String>> call, Response<TkBaseResultEntity<String>> response) {
                TkBaseResultEntity resultEntity = response.body();
                if (resultEntity != null) {
                    if (CommonUtils.isSuccess(resultEntity.getResultCode())) {
                        // Tag 1 marks a successful removal; the payload is the String data from
                        // the server.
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
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }


}
