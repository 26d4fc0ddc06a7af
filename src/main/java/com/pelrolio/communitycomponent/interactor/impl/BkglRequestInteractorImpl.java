/*
 * Fetches the Bkgl tab list and a filtered Bkgl info list through Retrofit and passes the results
 * to a RequestCallBack supplied with each call. Every callback call carries a label that names the
 * payload's generic type, which lets one callback tell the two lists apart. Errors come in three
 * forms: the server's resultMsg when the result code fails, the HTTP reason phrase from
 * response.message() when no body was parsed, and the verify_net_failure string when no response
 * arrived.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.annotation.SuppressLint;
import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.BkglInfoEntity;
import com.pelrolio.communitycomponent.entity.BkglInfoEntryEntity;
import com.pelrolio.communitycomponent.entity.BkglTabListEntity;
import com.pelrolio.communitycomponent.interactor.BkglRequestInteractor;
import com.pelrolio.communitycomponent.listener.RequestCallBack;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Bkgl业务层
 */

@SuppressLint("LongLogTag")
public class BkglRequestInteractorImpl implements BkglRequestInteractor {

    /**
     * The tag is longer than the 23 characters lint allows for log tags, and the LongLogTag
     * suppression on the class permits this.
     */
    public static final String TAG = "BkglRequestInteractorImpl";
    /**
     * 获取tab栏接口TABLIST
     *
     * @param callBack
     */
    @Override
    public void getTabList(Context context, final RequestCallBack callBack) {
        // context is not declared final but is effectively final, which lets the anonymous
        // callback read it.
        RetrofitService.getInstance(context).getTabList().enqueue(new Callback<TkBaseResultEntity<ArrayList<BkglTabListEntity>>>() {

            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<BkglTabListEntity>>> call, Response<TkBaseResultEntity<ArrayList<BkglTabListEntity>>> response) {
                TkBaseResultEntity<ArrayList<BkglTabListEntity>> data = response.body();
                if (data != null) {
                    if (CommonUtils.isSuccess(data.getResultCode())) {
                        // Only the body is null-checked; with a passing code the payload is
                        // forwarded even when it is null.
                        callBack.onSuccess(data.getData(), "ArrayList<BkglTabListEntity>");
                    } else {
                        callBack.onFail(data.getResultMsg(), "ArrayList<BkglTabListEntity>");
                    }
                } else {
                    // When there is no parsed body, e.g. on a 404 status, the HTTP reason phrase
                    // is reported instead of a server message.
                    callBack.onFail(response.message(), "ArrayList<BkglTabListEntity>");
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<BkglTabListEntity>>> call, Throwable t) {
                // The request never got a response, so the localized verify_net_failure text is
                // reported.
                callBack.onFail(context.getString(R.string.verify_net_failure), "ArrayList<BkglTabListEntity>");
            }
        });
    }

    /**
     * 根据条件获取Bkgl信息列表的接口DATALIST
     * @param entryEntity
     * @param callBack
     */
    @Override
    public void getBkglInfoList(Context context, BkglInfoEntryEntity entryEntity, final RequestCallBack callBack) {

        // entryEntity must be non-null, because calling toString on it here throws before any
        // request is made.
        String data = "entryEntity : "+ entryEntity.toString();
        RetrofitService.getInstance(context).getBkglDataList(entryEntity).enqueue(new Callback<TkBaseResultEntity<ArrayList<BkglInfoEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<BkglInfoEntity>>> call, Response<TkBaseResultEntity<ArrayList<BkglInfoEntity>>> response) {
                String data = "response : "+ response.toString();
                TkBaseResultEntity<ArrayList<BkglInfoEntity>> data1 = response.body();
                if (data1 != null) {
                    if (CommonUtils.isSuccess(data1.getResultCode())) {
                        // Same rule as the tab list: a passing result code forwards the payload
                        // without a null check.
                        callBack.onSuccess(data1.getData(), "ArrayList<BkglInfoEntity>");
                    } else {
                        callBack.onFail(data1.getResultMsg(), "ArrayList<BkglInfoEntity>");
                    }
                } else {
                    callBack.onFail(response.message(), "ArrayList<BkglInfoEntity>");
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<BkglInfoEntity>>> call, Throwable t) {
                callBack.onFail(context.getString(R.string.verify_net_failure), "ArrayList<BkglInfoEntity>");
            }
        });
    }
}
