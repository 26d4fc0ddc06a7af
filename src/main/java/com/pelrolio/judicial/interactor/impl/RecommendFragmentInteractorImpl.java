/*
 * Fetches the data for a recommendation screen through four independent POST requests: a menu list
 * under a parent id, a banner list, a single RecommendOtherEntity and a fixed product list. Each
 * method builds its request with HttpClient.Builder, lets Gson parse the body into a
 * BaseResultEntity of the matching type, and hands the payload to the one shared listener. The
 * listener tells the results apart only by the integer passed to onSuccess: 0 for the menu, 1 for
 * banners, 2 for the other entity, 3 for products. Every failure, from a non-success code to a
 * transport error, reaches the listener as the same friendly error string, so onError alone does
 * not reveal which request failed.
 */
package com.pelrolio.judicial.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.HomeFragmentFunctionEntity;
import com.pelrolio.judicial.entity.RecommendBannerListEntity;
import com.pelrolio.judicial.entity.RecommendOtherEntity;
import com.pelrolio.judicial.entity.RequestHomeListEntity;
import com.pelrolio.judicial.interactor.RecommendFragmentInteractor;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

public class RecommendFragmentInteractorImpl implements RecommendFragmentInteractor {
    /**
     * Shared by all four requests and never replaced after construction; the integer code given to
     * onSuccess is the only thing that identifies which request produced a payload.
     */
    private BaseMultiLoadedListener loadedListener = null;
    /**
     * Needed both to send each request and to look up the error string inside the callbacks.
     */
    private Context mContext;

    public RecommendFragmentInteractorImpl(Context context, BaseMultiLoadedListener loadedListener) {
        this.mContext = context;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadData(final String requestTag, String pid) {
        // The parent id goes into a request entity that GsonUtils serializes to JSON and sends as
        // the single "data" parameter.
        RequestHomeListEntity param = new RequestHomeListEntity();
        param.setParentId(pid);
        // The empty-bodied anonymous TypeToken subclass keeps the full generic type, list element
        // type included, which erasure would otherwise drop, so Gson can build typed
        // HomeFragmentFunctionEntity objects.
        new HttpClient.Builder()
                .tag(requestTag)
                .url("api/sp/menu/spAppMenu/anon/v202311/getAppMenuList")
                .params("data", GsonUtils.getJson(param))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<HomeFragmentFunctionEntity>>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<HomeFragmentFunctionEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<HomeFragmentFunctionEntity>> result) {
                        // A response counts as success only when it parsed to a non-null result
                        // and its code passes CommonUtils.isSuccess; the payload is forwarded as
                        // is, so an empty list still arrives through onSuccess with code 0.
                        if (result != null && CommonUtils.isSuccess(result.getCode())) {
                            loadedListener.onSuccess(0, result.getData());
                        } else {
                            // A server-side rejection gets the same generic message as a network
                            // error; the server's own message is not passed on.
                            loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                        }
                    }

                    // Both transport callbacks drop errorNo and strMsg and report only the
                    // friendly message.
                    @Override
                    public void onError(int errorNo, String strMsg) {
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onFailure(String strMsg) {
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }
                });
    }

    @Override
    public void loadBanner(String requestTag) {
        // Takes nothing but the tag; code 1 marks the banner payload for the listener.
        new HttpClient.Builder()
                .tag(requestTag)
                .url("api/other/carouselimg/home/anon/list")
                .bodyType(3, new TypeToken<BaseResultEntity<RecommendBannerListEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<RecommendBannerListEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<RecommendBannerListEntity> result) {
                        if (result != null && CommonUtils.isSuccess(result.getCode())) {
                            loadedListener.onSuccess(1, result.getData());
                        } else {
                            loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                        }
                    }

                    @Override
                    public void onError(int errorNo, String strMsg) {
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onFailure(String strMsg) {
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }
                });
    }

    @Override
    public void loadOther(String requestTag) {
        // Same shape as loadBanner, but the payload is a single RecommendOtherEntity reported
        // under code 2.
        new HttpClient.Builder()
                .tag(requestTag)
                .url("api/other/examinecountdown/anon/get/new")
                .bodyType(3, new TypeToken<BaseResultEntity<RecommendOtherEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<RecommendOtherEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<RecommendOtherEntity> result) {
                        if (result != null && CommonUtils.isSuccess(result.getCode())) {
                            loadedListener.onSuccess(2, result.getData());
                        } else {
                            loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                        }
                    }

                    @Override
                    public void onError(int errorNo, String strMsg) {
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onFailure(String strMsg) {
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }
                });
    }

    @Override
    public void load360(String requestTag) {
        // The query parameters are fixed strings, so every call requests the same product list and
        // only the tag changes between calls; the result is reported under code 3.
        new HttpClient.Builder()
                .tag(requestTag)
                .url("api/sp/product/spProduct/anon/getProductList")
                .params("typeId", "190")
                .params("isShowFree", "1")
                .params("pageSize", "50")
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<StoreCommodityEntity>>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<StoreCommodityEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<StoreCommodityEntity>> result) {
                        if (result != null && CommonUtils.isSuccess(result.getCode())) {
                            loadedListener.onSuccess(3, result.getData());
                        } else {
                            loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                        }
                    }

                    @Override
                    public void onError(int errorNo, String strMsg) {
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onFailure(String strMsg) {
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }
                });
    }
}
