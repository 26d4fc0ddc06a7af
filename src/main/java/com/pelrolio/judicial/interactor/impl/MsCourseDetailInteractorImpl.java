/*
 * Loads the permission menu list for one class. The class id is wrapped in a
 * RequestLearnCourseDetailEntity, serialized to JSON as the "data" parameter and posted. The
 * parsed list of PublicPermissionEntity goes to a typed listener with code 0. A null result, a
 * rejected code, a transport failure and a reported error all end in the same friendly message
 * from string resources.
 */
package com.pelrolio.judicial.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.PublicPermissionEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.RequestLearnCourseDetailEntity;
import com.pelrolio.judicial.interactor.MsCourseDetailInteractor;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

/**
 * Description：名师详情数据处理
 */
public class MsCourseDetailInteractorImpl implements MsCourseDetailInteractor {
    /**
     * The listener is typed to the permission list, so onSuccess receives an ArrayList of
     * PublicPermissionEntity. Code 0 is the only success code this class sends.
     */
    private BaseMultiLoadedListener<ArrayList<PublicPermissionEntity>> loadedListener;
    private Context mContext;

    public MsCourseDetailInteractorImpl(Context context, BaseMultiLoadedListener<ArrayList<PublicPermissionEntity>> loadedListener) {
        this.mContext = context;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadPermissions(String tag,String mClassId) {
        RequestLearnCourseDetailEntity entity=new RequestLearnCourseDetailEntity();
        entity.setClassId(mClassId);
        new HttpClient.Builder().tag(tag).url("/api/center/menu/myMenu/getLearnMenuList")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<PublicPermissionEntity>>>() {
                }.getType()).build().post(mContext, new OnResultListener<BaseResultEntity<ArrayList<PublicPermissionEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<PublicPermissionEntity>> result) {
                // The nested checks separate null responses from failed-code responses, yet both
                // branches give the same friendly error and neither passes the server's message
                // on.
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getCode())) {
                        loadedListener.onSuccess(0, result.getData());
                    } else {
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }
                } else {
                    loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(String tag) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int what, String errorMsg) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }
        });
    }
}
