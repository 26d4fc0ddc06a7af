/*
 * Fetches the home-screen data and the current user's permission set over Retrofit, and reports
 * both to the listener given at construction. Each load enqueues an asynchronous call whose
 * callback checks the body, then the result code through CommonUtils.isSuccess. The first argument
 * of onSuccess tells the two requests apart: 0 for home data, 1 for permissions. The permission
 * load also writes the returned data to shared preferences and calls UserPerHelper.refresh before
 * it notifies the listener.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.TkHomeFragmentEntity;
import com.pelrolio.communitycomponent.entity.UserPermissionEntity;
import com.pelrolio.communitycomponent.interactor.HomeFragmentInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.login.TkLoginUtil;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.util.UserPerHelper;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：首页数据获取
 */
public class HomeFragmentInteractorImpl implements HomeFragmentInteractor {
    /**
     * One listener serves both loads, so its onSuccess must branch on the code (0 or 1), and
     * onError carries no code at all.
     */
    private BaseMultiLoadedListener<TkBaseResultEntity> loadedListener = null;
    /**
     * Used to get the RetrofitService instance, to resolve error strings and to write shared
     * preferences.
     */
    private Context context;

    public HomeFragmentInteractorImpl(Context context, BaseMultiLoadedListener<TkBaseResultEntity> loadedListener) {
        this.context = context;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadData(final String requestTag) {
        Call<TkBaseResultEntity<TkHomeFragmentEntity>> call = RetrofitService.getInstance(context).getHomeData2();
        call.enqueue(new Callback<TkBaseResultEntity<TkHomeFragmentEntity>>() {

            @Override
            public void onResponse(Call<TkBaseResultEntity<TkHomeFragmentEntity>> call, Response<TkBaseResultEntity<TkHomeFragmentEntity>> response) {
                TkBaseResultEntity<TkHomeFragmentEntity> tkBaseResultEntity = response.body();
                // A null body, which Retrofit returns for non-2xx responses, is reported as a
                // network error.
                if (tkBaseResultEntity != null) {
                    // An unsuccessful result code passes the server's resultMsg to the listener as
                    // it is, and the whole wrapper is passed on success.
                    if (CommonUtils.isSuccess(tkBaseResultEntity.getResultCode())) {
                        loadedListener.onSuccess(0, tkBaseResultEntity);
                    } else {
                        loadedListener.onError(tkBaseResultEntity.getResultMsg());
                    }
                } else {
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<TkHomeFragmentEntity>> call, Throwable t) {
                // Transport failures use the same net_error text as a null body, so the listener
                // cannot tell the two apart.
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }


    @Override
    public void loadPermissions(String requestTag) {
        Call<TkBaseResultEntity<UserPermissionEntity>> call = RetrofitService.getInstance(context).getUserPermissions();
        call.enqueue(new Callback<TkBaseResultEntity<UserPermissionEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<UserPermissionEntity>> call, Response<TkBaseResultEntity<UserPermissionEntity>> response) {
                TkBaseResultEntity<UserPermissionEntity> tkBaseResultEntity = response.body();
                if (null != tkBaseResultEntity) {
                    if (CommonUtils.isSuccess(tkBaseResultEntity.getResultCode())) {
                        // The data is serialized to JSON under "sp_user_permission". This happens
                        // first, then UserPerHelper.refresh is called, and only then is the
                        // listener told, in that order.
                        SharePreferencesUtil.putPreferences("sp_user_permission", GsonUtils.getJson(tkBaseResultEntity.getData()), context);
                        UserPerHelper.refresh(context);
                        loadedListener.onSuccess(1, tkBaseResultEntity);
                    } else if (TextUtils.equals(tkBaseResultEntity.getResultCode(), "401")) {
                        // TkLoginUtil.login runs only when a user id is present; a null or empty
                        // id (TextUtils.isEmpty covers both) makes this branch do nothing.
                        if (!TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                            TkLoginUtil.login(context);
                        }
                    } else {
                        loadedListener.onError(tkBaseResultEntity.getResultMsg());
                    }
                } else {
                    // A null body is reported with the generic net_error text.
                    loadedListener.onError(context.getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<UserPermissionEntity>> call, Throwable t) {
                loadedListener.onError(context.getString(R.string.net_error));
            }
        });
    }
}
