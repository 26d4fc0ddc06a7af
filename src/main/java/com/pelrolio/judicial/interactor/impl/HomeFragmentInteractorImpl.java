/*
 * Fetches the home function menu and reports it through a BaseMultiLoadedListener. loadData posts
 * a JSON request for the entries whose parent id is "0". Each response callback then makes one
 * listener call: the list when the code is a success, otherwise the shared friendly error string.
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
import com.pelrolio.judicial.entity.HomeFragmentFunctionEntity;
import com.pelrolio.judicial.entity.RequestHomeListEntity;
import com.pelrolio.judicial.interactor.HomeFragmentInteractor;
import com.pelrolio.judicial.view.HomeFragmentView;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

public class HomeFragmentInteractorImpl implements HomeFragmentInteractor {
    private Context mContext;
    /**
     * Gets one call per loadData response: onSuccess with tag 0 and the menu list, or onError with
     * the localized friendly message.
     */
    private BaseMultiLoadedListener<ArrayList<HomeFragmentFunctionEntity>> loadedListener = null;
    private HomeFragmentView homeFragmentView;

    public HomeFragmentInteractorImpl(Context context, BaseMultiLoadedListener<ArrayList<HomeFragmentFunctionEntity>> loadedListener, HomeFragmentView homeFragmentView) {
        this.mContext = context;
        this.loadedListener = loadedListener;
        this.homeFragmentView = homeFragmentView;
    }

    @Override
    public void loadData(final String requestTag) {
        RequestHomeListEntity request = new RequestHomeListEntity();
        // The entity is serialized with GsonUtils and sent as the single "data" parameter.
        request.setParentId("0");
        new HttpClient.Builder()
                .tag(requestTag)
                .url("api/sp/menu/spAppMenu/anon/v202311/getAppMenuList")
                .params("data", GsonUtils.getJson(request))
                .bodyType(3, new com.google.gson.reflect.TypeToken<BaseResultEntity<ArrayList<HomeFragmentFunctionEntity>>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<HomeFragmentFunctionEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<HomeFragmentFunctionEntity>> objectBaseResultEntity) {
                        // A null body and a code that CommonUtils.isSuccess rejects are treated
                        // alike, so the caller never sees the server's own code or message.
                        if (objectBaseResultEntity == null || !CommonUtils.isSuccess(objectBaseResultEntity.getCode())) {
                            loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                            return;
                        }
                        // Tag 0 marks the menu list; the list is passed on as received, without a
                        // null check.
                        loadedListener.onSuccess(0, objectBaseResultEntity.getData());
                    }

                    @Override
                    public void onError(int code, String error) {
                        // Network errors and transport failures map to the same friendly string as
                        // a bad response code.
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onFailure(String error) {
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }
                });
    }
}
