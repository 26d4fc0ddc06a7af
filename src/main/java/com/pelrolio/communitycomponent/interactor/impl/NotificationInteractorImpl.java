/*
 * Pulls notifications changed since a given time from the server and saves each one through its
 * own save() method, then calls getData whatever the outcome. The timestamp is formatted as
 * "yyyy-MM-dd HH:mm:ss" and sent as the last-update time in a RequestNotificationEntity. Records
 * are saved only when the body is non-null, its result code passes CommonUtils.isSuccess and the
 * list holds at least one entry. Any other reply, like a transport failure, saves nothing.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.dbEntity.NotificationEntity;
import com.pelrolio.communitycomponent.entity.RequestNotificationEntity;
import com.pelrolio.communitycomponent.interactor.NotificationInteractor;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.util.DateUtil;
import com.pelrolio.communitycomponent.view.NotificationView;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @function 通知接口
 */

public class NotificationInteractorImpl implements NotificationInteractor {
    private Context context = null;
    private BaseMultiLoadedListener<TkBaseResultEntity> loadedListener = null;
    private NotificationView notificationView = null;

    public NotificationInteractorImpl(Context context, BaseMultiLoadedListener<TkBaseResultEntity> loadedListener, NotificationView notificationView) {
        this.context = context;
        this.loadedListener = loadedListener;
        this.notificationView = notificationView;
    }

    @Override
    public void loadData(String requestTag, long timeStamp) {
        RequestNotificationEntity entity = new RequestNotificationEntity();
        // The server receives the time as a formatted string built by DateUtil.getTime with the
        // pattern given, not as the raw long.
        entity.setLastUpdTime(DateUtil.getTime(timeStamp, "yyyy-MM-dd HH:mm:ss"));
        Call<TkBaseResultEntity<ArrayList<NotificationEntity>>> call = RetrofitService.getInstance(context).getNotificationData(entity);
        call.enqueue(new Callback<TkBaseResultEntity<ArrayList<NotificationEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<NotificationEntity>>> call, Response<TkBaseResultEntity<ArrayList<NotificationEntity>>> response) {
                TkBaseResultEntity<ArrayList<NotificationEntity>> model = response.body();
                if (model != null) {
                    if (CommonUtils.isSuccess(model.getResultCode())) {
                        ArrayList<NotificationEntity> result = model.getData();
                        // The size check skips the loop for an empty list; the null check matters
                        // because the body may carry no data.
                        if (result != null && result.size() > 0) {
                            for (int i = 0; i < result.size(); i++) {
                                // Records are saved one at a time in list order, so a failure
                                // partway would leave the earlier ones saved.
                                result.get(i).save();
                            }
                        }
                    }
                }
                // getData is called after every response, whether or not anything was saved, so
                // the next step does not depend on the server's answer.
                getData();
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<NotificationEntity>>> call, Throwable t) {
                // A transport failure leads to the same follow-up call as a response does.
                getData();
            }
        });
    }

    private void getData() {
    }


}
