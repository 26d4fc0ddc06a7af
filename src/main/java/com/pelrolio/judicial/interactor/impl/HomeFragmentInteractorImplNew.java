/*
 * Loads the home screen content in two chained requests, carousel banners first and then the
 * function menu, and merges them into one HomeFragmentEntityNew for the listener. The menu request
 * starts only after the banner response carries code "1". Any other banner outcome ends the chain
 * with a single onError and no menu call. Every path through the two requests ends in exactly one
 * listener call. Besides building the result, the menu step saves a server message that starts
 * with "http" under "home_address_url" in shared preferences.
 */
package com.pelrolio.judicial.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.BannerListEntity;
import com.pelrolio.judicial.entity.HomeFragmentEntityNew;
import com.pelrolio.judicial.entity.HomeFragmentFunctionEntity;
import com.pelrolio.judicial.interactor.HomeFragmentInteractorNew;
import com.pelrolio.judicial.view.HomeFragmentViewNew;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.TLog;

import java.util.ArrayList;

public class HomeFragmentInteractorImplNew implements HomeFragmentInteractorNew {
    private Context mContext;
    /**
     * Receives either onSuccess with tag 0 and the merged entity, or onError; no path calls it
     * twice for one loadData.
     */
    private BaseMultiLoadedListener<HomeFragmentEntityNew> loadedListener = null;
    private HomeFragmentViewNew homeFragmentViewNew;

    public HomeFragmentInteractorImplNew(Context baseHomeActivity
            , BaseMultiLoadedListener<HomeFragmentEntityNew> homeFragmentEntityBaseMultiLoadedListener
            , HomeFragmentViewNew homeFragmentViewNew) {
        this.mContext = baseHomeActivity;
        this.loadedListener = homeFragmentEntityBaseMultiLoadedListener;
        this.homeFragmentViewNew = homeFragmentViewNew;
    }

    @Override
    public void loadData(final String requestTag, boolean isShowDialog) {
        // The banner request sends no parameters; requestTag is passed on and reused as the tag of
        // the follow-up menu request, so both requests share it.
        new HttpClient.Builder()
                .tag(requestTag)
                .url("api/other/carouselimg/anon/get/list")
                .bodyType(3, new com.google.gson.reflect.TypeToken<BaseResultEntity<BannerListEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<BannerListEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<BannerListEntity> objectBaseResultEntity) {
                        if (objectBaseResultEntity != null) {
                            TLog.e("loadBannerData------------------>", "loadBannerData"+objectBaseResultEntity.getCode());
                            // Only the literal code "1" counts as success here, not
                            // CommonUtils.isSuccess; the banner data goes to the menu step without
                            // a null check.
                            if("1".equals(objectBaseResultEntity.getCode())){
                                TLog.e("loadBannerData....................", "loadBannerData");
                                loadFunctionListData(requestTag, objectBaseResultEntity.getData());
                            }else {
                                // Unlike the other error paths, this one passes the server's own
                                // message to the listener instead of the generic string.
                                loadedListener.onError(objectBaseResultEntity.getMessage());
                            }
                        } else {
                            // A null banner body gets the generic friendly message, and the menu
                            // is never requested.
                            loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int code, String error) {
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }
                });

    }

    // loads the function menu and delivers it together with the banners
    private void loadFunctionListData(final String loggingTag, final BannerListEntity bannerListEntity){

        new HttpClient.Builder()
                .tag(loggingTag)
                .url("api/sp/menu/spAppMenu/anon/v2/getAppMenuListByVersion")
                .bodyType(3, new com.google.gson.reflect.TypeToken<BaseResultEntity<ArrayList<HomeFragmentFunctionEntity>>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<HomeFragmentFunctionEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<HomeFragmentFunctionEntity>> objectBaseResultEntity) {
                        // The merged entity is built even when the menu part is unusable, so the
                        // banners still reach the listener.
                        HomeFragmentEntityNew homeFragmentEntityNew = new HomeFragmentEntityNew();
                        homeFragmentEntityNew.setBanerList(bannerListEntity==null?null:bannerListEntity);

                        // When the body or its data is null, the function list stays unset and
                        // onSuccess still fires below; only onError and onFailure of this request
                        // produce an error.
                        if(objectBaseResultEntity!=null && objectBaseResultEntity.getData()!=null) {
                            // a message that is a link is stored as the home address
                            if(!TextUtils.isEmpty(objectBaseResultEntity.getMessage()) && objectBaseResultEntity.getMessage().startsWith("http")){
                                // Each qualifying message overwrites the stored value; a message
                                // that does not start with "http" leaves the previous value in
                                // place.
                                SharePreferencesUtil.putPreferences("home_address_url",objectBaseResultEntity.getMessage(),mContext);
                            }

                            homeFragmentEntityNew.setFunctionList(objectBaseResultEntity.getData());
                        }

                        // Fires on every successful menu response, whatever the banner or menu
                        // content turned out to be.
                        loadedListener.onSuccess(0, homeFragmentEntityNew);
                    }

                    @Override
                    public void onError(int code, String error) {
                        // The raw error text is only logged; the listener gets the localized
                        // generic message.
                        TLog.e("message", error);
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onFailure(String error) {
                        TLog.e("message", error);
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }

                });
    }
}
