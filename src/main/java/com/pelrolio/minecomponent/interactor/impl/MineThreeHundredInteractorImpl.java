/*
 * Fetches a class's course list for one month and hands the list to a listener. The class id and
 * month go into a request entity that is sent as JSON under "data". A reply counts as success only
 * when the body is present, the code passes CommonUtils.isSuccess and the data is not null. Every
 * other outcome becomes the generic friendly error text.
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
import com.pelrolio.minecomponent.entity.MineRequestThreeHundredEntity;
import com.pelrolio.minecomponent.entity.MineThreeHunredEntity;
import com.pelrolio.minecomponent.interactor.MineThreeHundredInteractor;

import java.util.ArrayList;

/**
 * Holds no view; results reach the caller only through the listener given to the constructor.
 */
public class MineThreeHundredInteractorImpl implements MineThreeHundredInteractor {

    Context context;
    BaseMultiLoadedListener listener;

    public MineThreeHundredInteractorImpl(Context context, BaseMultiLoadedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void acquireClass(String tag, final Context context, String classId, String queryMonth) {
        MineRequestThreeHundredEntity entity = new MineRequestThreeHundredEntity();
        entity.setClassId(classId);
        entity.setQueryMonth(queryMonth);
        // The queryMonth string is passed through unchanged, so its format is whatever the caller
        // supplies.
        HttpClient builder = new HttpClient.Builder()
                .tag(tag)
                .url("api/center/myOnlineCourse/myCourse")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3,
                        new TypeToken<BaseResultEntity<ArrayList<MineThreeHunredEntity>>>() {
                        }.getType())
                .build();
        builder.post(context, new OnResultListener<BaseResultEntity<ArrayList<MineThreeHunredEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<MineThreeHunredEntity>> result) {
                // All three checks must pass before the list is delivered. A null body, a
                // non-success code or null data reports the friendly error text to the listener.
                if (result != null && CommonUtils.isSuccess(result.getCode()) && result.getData() != null) {
                    // Index 1 is the only success index used here; the payload is the non-null
                    // ArrayList of course entries.
                    listener.onSuccess(1, result.getData());
                } else {
                    listener.onError(context.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onError(int code, String message) {
                // Transport-level errors and failures drop the server details and report the same
                // friendly message as a rejected reply.
                listener.onError(context.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String message) {
                listener.onError(context.getString(R.string.common_error_friendly_msg));
            }
        });
    }
}
