/*
 * checkPermissionByCode wraps classId in a one-entry map, serializes it into the data parameter
 * and posts it to the learn-menu endpoint, expecting a list of PublicPermissionEntity. Each of the
 * three callbacks ends in exactly one hasPermission call, so the listener receives a boolean
 * whichever callback runs. Only a successful, non-null list that contains the code yields true.
 */
package com.pelrolio.minecomponent.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.PublicPermissionEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Whether a class has a service: its menu (the same list the class page shows) is asked for and
 * searched for the service code, e.g. "DY" for Q&A. Any failure answers false.
 */
public class MineCoursePermissionUtil {

    public static void checkPermissionByCode(Context context, String classId, final String code, final PerListener listener) {
        new HttpClient.Builder()
                .url("/api/center/menu/myMenu/getLearnMenuList")
                .params("data", GsonUtils.getJson(Collections.singletonMap("classId", classId)))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<PublicPermissionEntity>>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<ArrayList<PublicPermissionEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<PublicPermissionEntity>> result) {
                        // Starts false so that a null result, a failing code, null data or an
                        // empty list all answer false.
                        boolean has = false;
                        if (result != null && CommonUtils.isSuccess(result.getCode()) && result.getData() != null) {
                            for (PublicPermissionEntity entity : result.getData()) {
                                // TextUtils.equals treats two nulls as equal, so a null code
                                // matches an entry whose code is null.
                                if (TextUtils.equals(entity.getCode(), code)) {
                                    has = true;
                                    // The first match decides; e.g. code "DY" found at the second
                                    // entry stops the loop there with true.
                                    break;
                                }
                            }
                        }
                        listener.hasPermission(has);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        listener.hasPermission(false);
                    }

                    @Override
                    public void onFailure(String message) {
                        listener.hasPermission(false);
                    }
                });
    }

    public interface PerListener {
        void hasPermission(boolean has);
    }
}
