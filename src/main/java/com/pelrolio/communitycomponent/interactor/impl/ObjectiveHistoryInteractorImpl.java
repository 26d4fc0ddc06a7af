/*
 * Loads a page of objective-question history, or of plan records, and hands the list to a
 * BaseMultiLoadedListener. The five-argument loadData packs the paging, type and law id into a
 * RequestHistoryEntity and delegates to the entity overload, which sends the request. It never
 * sets a plan id, so it always reaches getObjectiveHistoryList. Callers who fill a plan id into
 * their own entity and call the entity overload get getRecordList instead. Both endpoints return
 * the same list type, so one callback handles either. Success passes model.getData() with tag 0;
 * failures report the server's message or verify_net_failure.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.ObjectiveHistoryEntity;
import com.pelrolio.communitycomponent.entity.RequestHistoryEntity;
import com.pelrolio.communitycomponent.interactor.ObjectiveHistoryInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.ObjectiveHistoryView;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ObjectiveHistoryInteractorImpl implements ObjectiveHistoryInteractor {
    private Context context = null;
    /**
     * Typed to the list, because onSuccess receives the unwrapped data rather than the
     * TkBaseResultEntity.
     */
    private BaseMultiLoadedListener<ArrayList<ObjectiveHistoryEntity>> loadedListener = null;
    private ObjectiveHistoryView objectiveHistoryView = null;

    public ObjectiveHistoryInteractorImpl(Context context, BaseMultiLoadedListener<ArrayList<ObjectiveHistoryEntity>> loadedListener, ObjectiveHistoryView objectiveHistoryView) {
        this.context = context;
        this.loadedListener = loadedListener;
        this.objectiveHistoryView = objectiveHistoryView;
    }

    @Override
    public void loadData(String requestTag, String lawId, String type, int pageNum, int pageSize) {
        // Builds the request from separate arguments, so callers need not construct the entity
        // themselves.
        RequestHistoryEntity entity = new RequestHistoryEntity();
        entity.setPageNo(pageNum);
        entity.setPageSize(pageSize);
        entity.setType(type);
        entity.setLawId(lawId);
        // Delegating keeps a single place where the endpoint is chosen and the reply is handled.
        loadData(requestTag, entity);
    }

    @Override
    public void loadData(String requestTag, RequestHistoryEntity entity) {
        Call<TkBaseResultEntity<ArrayList<ObjectiveHistoryEntity>>> call;
        // TextUtils.isEmpty treats both null and "" as empty, so an entity without a plan id goes
        // to the history endpoint.
        if (!TextUtils.isEmpty(entity.getPlanId()))
            call = RetrofitService.getInstance(context).getRecordList(entity);
        else
            call = RetrofitService.getInstance(context).getObjectiveHistoryList(entity);
        // Whichever endpoint was chosen, the reply is handled by the same callback.
        call.enqueue(new Callback<TkBaseResultEntity<ArrayList<ObjectiveHistoryEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<ObjectiveHistoryEntity>>> call, Response<TkBaseResultEntity<ArrayList<ObjectiveHistoryEntity>>> response) {
                TkBaseResultEntity<ArrayList<ObjectiveHistoryEntity>> model = response.body();
                // With a null body, as for a non-2xx reply, the listener reports an error.
                if (model != null) {
                    if (CommonUtils.isSuccess(model.getResultCode())) {
                        // Tag 0 is used for both endpoints, so the listener cannot tell from the
                        // tag which one answered.
                        loadedListener.onSuccess(0, model.getData());
                    } else {
                        loadedListener.onError(model.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getResources().getString(R.string.verify_net_failure));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<ObjectiveHistoryEntity>>> call, Throwable t) {
                // A transport failure gives the same string as a null body.
                loadedListener.onError(context.getResources().getString(R.string.verify_net_failure));
            }
        });
    }
}
