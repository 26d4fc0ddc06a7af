/*
 * Runs one page of question-and-answer search and passes the resulting list to the listener given
 * at construction. loadSearchData wraps serviceType, name, pageNo and the constant 10 in a
 * MineRequestSearchEntity, posts it as JSON in "data" tagged with requestTag, and parses the reply
 * as a list of MinePackageListEntity. A success code delivers the list with tag 0 as it came,
 * including null or empty.
 */
package com.pelrolio.minecomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MinePackageListEntity;
import com.pelrolio.minecomponent.entity.MineRequestSearchEntity;
import com.pelrolio.minecomponent.interactor.MineSearchListInteractor;
import com.pelrolio.minecomponent.view.MineAnswerSearchView;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 问答搜索列表
 */
public class MineSearchListInteractorImpl implements MineSearchListInteractor {
    private Context context;
    private MineAnswerSearchView mineAnswerSearchView;
    private BaseMultiLoadedListener<ArrayList<MinePackageListEntity>> loadedListener;

    public MineSearchListInteractorImpl(Context context, MineAnswerSearchView mineAnswerSearchView, BaseMultiLoadedListener<ArrayList<MinePackageListEntity>> loadedListener) {
        this.context = context;
        this.mineAnswerSearchView = mineAnswerSearchView;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadSearchData(final String requestTag, String serviceType, String name, int pageNo) {
        // pageNo is passed through unchanged, so the caller decides where page numbering starts.
        MineRequestSearchEntity searchEntity = new MineRequestSearchEntity(serviceType, name, pageNo, 10);
        // The nested TypeToken keeps ArrayList<MinePackageListEntity> at runtime so list items
        // parse into entities.
        Type type = new TypeToken<BaseResultEntity<ArrayList<MinePackageListEntity>>>() {
        }.getType();
        HttpClient httpClient = new HttpClient.Builder().tag(requestTag)
                .url("api/center/myLibraryQuestion/anon/search")
                .params("data", GsonUtils.getJson(searchEntity))
                .bodyType(3, type)
                .build();
        httpClient.post(context, new OnResultListener<BaseResultEntity<ArrayList<MinePackageListEntity>>>() {

            @Override
            public void onFailure(String msg) {
                // HTTP errors and failures both become the generic friendly message.
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int code, String msg) {
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onSuccess(BaseResultEntity<ArrayList<MinePackageListEntity>> result) {
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getCode())) {
                        // The list is not null-checked, so a success with no data reaches
                        // onSuccess as null.
                        loadedListener.onSuccess(0, result.getData());
                    } else {
                        loadedListener.onError(result.getMessage());
                    }
                } else {
                    // A null envelope reports the empty message, while transport errors use the
                    // friendly error message.
                    loadedListener.onError(context.getString(R.string.common_empty_msg));
                }
            }
        });
    }
}
