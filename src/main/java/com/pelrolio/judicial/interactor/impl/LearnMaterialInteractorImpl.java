/*
 * Loads two kinds of data for a class over HTTP POST and hands each result to one shared
 * BaseMultiLoadedListener. The listener tells them apart by the event tag: 0 for the law list from
 * loadLaws and 1 for the material list from loadData. Both calls build a request with
 * HttpClient.Builder, tag it with requestTag, and parse the body into a BaseResultEntity wrapping
 * an ArrayList. Each callback branch makes exactly one listener call, either onSuccess or onError
 * with a string resource or a server message. The two loads are independent of each other.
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
import com.pelrolio.judicial.entity.RequestLearnMaterialEntity;
import com.pelrolio.judicial.interactor.LearnMaterialInteractor;
import com.pelrolio.library.entity.MineDownloadEntity;
import com.pelrolio.library.entity.MineLibraryEntity;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

public class LearnMaterialInteractorImpl implements LearnMaterialInteractor {
    /**
     * Used to issue the requests and to read the error strings that are passed to the listener.
     */
    private Context mContext = null;
    private BaseMultiLoadedListener loadedListener = null;

    public LearnMaterialInteractorImpl(Context context, BaseMultiLoadedListener listener) {
        this.mContext = context;
        this.loadedListener = listener;
    }

    /**
     * Fetches the child menu entries under classId, which is sent as parentId, and delivers them
     * with tag 0. Every failure path reports the common empty message.
     */
    @Override
    public void loadLaws(final String requestTag, String classId) {
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.url("api/center/menu/myMenu/getMyMenuListByParentId").
                tag(requestTag).
                params("parentId", classId).
                bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MineLibraryEntity>>>() {
                }.getType());
        HttpClient httpClient = builder.build();

        httpClient.post(mContext, new OnResultListener<BaseResultEntity<ArrayList<MineLibraryEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<MineLibraryEntity>> result) {
                // All three checks must pass. A success code with null data goes to the else
                // branch instead of producing a list that holds only the added entry.
                if (result != null && CommonUtils.isSuccess(result.getCode()) && result.getData() != null) {
                    ArrayList<MineLibraryEntity> data = result.getData();
                    // Prepend an "all" entry with an empty law id
                    MineLibraryEntity lawEntity2 = new MineLibraryEntity();
                    lawEntity2.setLawId("");
                    lawEntity2.setName("全部");
                    // Inserting at index 0 shifts the server entries down by one. Three laws from
                    // the server therefore arrive as four items with the blank-id entry first, and
                    // any caller that works by position must allow for that offset.
                    data.add(0, lawEntity2);
                    loadedListener.onSuccess(0, data);
                } else {
                    loadedListener.onError(mContext.getString(R.string.common_empty_msg));
                }
            }

            @Override
            public void onError(int code, String message) {
                loadedListener.onError(mContext.getString(R.string.common_empty_msg));
            }

            @Override
            public void onFailure(String message) {
                loadedListener.onError(mContext.getString(R.string.common_empty_msg));
            }
        });
    }

    /**
     * Serializes classId, lawId and serviceType to JSON in one "data" field and delivers the
     * returned materials with tag 1.
     */
    @Override
    public void loadData(String requestTag, String classId, String lawId, String serviceType) {
        RequestLearnMaterialEntity learnMaterialEntity = new RequestLearnMaterialEntity();
        learnMaterialEntity.setClassId(classId);
        learnMaterialEntity.setLawId(lawId);
        learnMaterialEntity.setServiceType(serviceType);

        HttpClient.Builder builder = new HttpClient.Builder();
        builder.url("api/center/myLibraryMaterial/v2/getList").
                tag(requestTag).
                params("data", GsonUtils.getJson(learnMaterialEntity)).
                bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MineDownloadEntity>>>() {
                }.getType());
        HttpClient httpClient = builder.build();
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<ArrayList<MineDownloadEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<MineDownloadEntity>> result) {
                // Null data is checked before the code. A failing response with no data gets the
                // generic friendly message, while a failing response that carries data passes the
                // server's own message through.
                if (result != null && result.getData() != null) {
                    if (CommonUtils.isSuccess(result.getCode())) {
                        loadedListener.onSuccess(1, result.getData());
                    } else {
                        loadedListener.onError(result.getMessage());
                    }
                } else {
                    loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onError(int code, String message) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String message) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }
        });
    }
}
