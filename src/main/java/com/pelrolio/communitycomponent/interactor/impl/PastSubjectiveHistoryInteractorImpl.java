/*
 * Loads subjective history entries through plain Retrofit Calls in two ways. The first loadData
 * builds the request from paging values and a law id, then picks the VIP endpoint or the regular
 * endpoint from atype. The second sends a request the caller has already built to the task-card
 * endpoint. Both enqueue the call and share the same response handling: onSuccess with tag 0 and
 * the data list when the code is a success. Otherwise the listener gets onError with the server
 * message or, when there is no body or the call fails, the verify_net_failure string. There is no
 * lifecycle binding, so callbacks arrive even after the view is gone.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.PastSubjectiveHistoryEntity;
import com.pelrolio.communitycomponent.entity.RequestPastSubjectiveHistoryEntity;
import com.pelrolio.communitycomponent.interactor.PastSubjectiveHistoryInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.view.PastSubjectiveHistoryView;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view field is set in the constructor but never read; all results flow through the listener
 * only.
 */
public class PastSubjectiveHistoryInteractorImpl implements PastSubjectiveHistoryInteractor {

    private Context context;
    private PastSubjectiveHistoryView pastSubjectiveHistoryView;
    private BaseMultiLoadedListener<ArrayList<PastSubjectiveHistoryEntity>> loadedListener = null;

    public PastSubjectiveHistoryInteractorImpl(Context context, BaseMultiLoadedListener<ArrayList<PastSubjectiveHistoryEntity>> mBaseMultiLoadedListener, PastSubjectiveHistoryView mPastSubjectiveHistoryView) {
        this.context = context;
        this.loadedListener = mBaseMultiLoadedListener;
        this.pastSubjectiveHistoryView = mPastSubjectiveHistoryView;
    }

    @Override
    public void loadData(String requestTag, String lawId, String atype, int pageNum, int pageSize) {
        RequestPastSubjectiveHistoryEntity subjectiveHistoryEntity = new RequestPastSubjectiveHistoryEntity();
        subjectiveHistoryEntity.setPageNo(pageNum);
        subjectiveHistoryEntity.setPageSize(pageSize);
        subjectiveHistoryEntity.setLawId(lawId);
        // Declared before the branch so both endpoints can share one enqueue and one callback
        // below.
        Call<TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>>> call;
        // "MK" goes to the VIP endpoint as qtype, everything else as atype
        if (TextUtils.equals(atype, "MK")) {
            // For "MK" only qtype is set and atype stays unset. TextUtils.equals also handles
            // null, so a null atype is not "MK" and falls into the else branch.
            subjectiveHistoryEntity.setQtype(atype);
            call = RetrofitService.getInstance(context).getVIPPastSubjectiveHistory(subjectiveHistoryEntity);
        } else {
            // Any other value, for example "A" or null, is sent as atype to the regular endpoint
            // with qtype left unset.
            subjectiveHistoryEntity.setAtype(atype);
            call = RetrofitService.getInstance(context).getPastSubjectiveHistory(subjectiveHistoryEntity);
        }
        call.enqueue(new Callback<TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>>>() {

            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>>> call, Response<TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>>> response) {
                // A null body, including any non-2xx response, is reported as a network error.
                TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>> baseResult = response.body();
                if (baseResult != null) {
                    if (CommonUtils.isSuccess(baseResult.getResultCode())) {
                        // The tag is fixed at 0, so a caller that pages through results cannot
                        // tell pages apart by tag.
                        loadedListener.onSuccess(0, baseResult.getData());
                    } else {
                        // A non-success code passes the server message alone, without any suffix.
                        loadedListener.onError(baseResult.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getResources().getString(R.string.verify_net_failure));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>>> call, Throwable t) {
                // Transport failures and null bodies share verify_net_failure, so the listener
                // sees the same text for both.
                loadedListener.onError(context.getResources().getString(R.string.verify_net_failure));
            }
        });

    }

    @Override
    public void loadData(String requestTag, RequestPastSubjectiveHistoryEntity subjectiveHistoryEntity) {
        RetrofitService.getInstance(context).getTaskCardPastSubjectiveHistory(subjectiveHistoryEntity)
                .enqueue(new Callback<TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>>>() {

                    @Override
                    public void onResponse(Call<TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>>> call, Response<TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>>> response) {
                        // A null body is reported as a network error, matching the other overload.
                        TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>> baseResult = response.body();
                        if (baseResult != null) {
                            if (CommonUtils.isSuccess(baseResult.getResultCode())) {
                                // Same tag-0 success path as the other overload, so both can feed
                                // one listener.
                                loadedListener.onSuccess(0, baseResult.getData());
                            } else {
                                // The server message is forwarded unchanged.
                                loadedListener.onError(baseResult.getResultMsg());
                            }
                        } else {
                            loadedListener.onError(context.getResources().getString(R.string.verify_net_failure));
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<ArrayList<PastSubjectiveHistoryEntity>>> call, Throwable t) {
                        // Any failure gives the same verify_net_failure message as the other
                        // overload, which keeps the two error paths identical for the listener.
                        loadedListener.onError(context.getResources().getString(R.string.verify_net_failure));
                    }
                });
    }
}
