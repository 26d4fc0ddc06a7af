/*
 * Fetches one page of class meetings for a class and reports either the list or an error message
 * to the listener. getClassMeetingList packs classId, zkg and pageNum into a
 * RequestClassMeetingEntity and serializes it to JSON as a single data param. The reply callback
 * then uses the listener stored by the constructor. Each reply ends in exactly one listener call:
 * onSuccess with id 0, or onError with a message. The HTTP onError path also shows a Toast.
 */
package com.pelrolio.minecomponent.interactor.impl;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.ClassMeetingEntity;
import com.pelrolio.minecomponent.entity.RequestClassMeetingEntity;
import com.pelrolio.minecomponent.interactor.MineClassMeetingInteractor;
import com.pelrolio.minecomponent.view.MineClassMeetingView;

import java.util.ArrayList;

/**
 * 我的班会列表
 */
public class MineClassMeetingInteractorImpl implements MineClassMeetingInteractor {
    private Context context;
    private MineClassMeetingView classMeetingView;
    private BaseMultiLoadedListener<ArrayList<ClassMeetingEntity>> loadedListener;

    public MineClassMeetingInteractorImpl(Context context, MineClassMeetingView classMeetingView, BaseMultiLoadedListener<ArrayList<ClassMeetingEntity>> loadedListener) {
        this.context = context;
        this.classMeetingView = classMeetingView;
        this.loadedListener = loadedListener;
    }

    @Override
    public void getClassMeetingList(String url, String classId, String zkg, int pageNum) {
        // The page number travels inside the JSON body, so the caller chooses the page. Nothing in
        // this class tracks the current page.
        RequestClassMeetingEntity meetingEntity = new RequestClassMeetingEntity();
        meetingEntity.setClassId(classId);
        meetingEntity.setZkg(zkg);
        meetingEntity.setPageNum(pageNum);
        // The url argument only tags the request, and the endpoint path is fixed.
        new HttpClient.Builder()
                .tag(url)
                .url("api/center/myOnlineCourse/getMyBhList")
                .params("data", GsonUtils.getJson(meetingEntity)).
                bodyType(3, new TypeToken<BaseResultEntity<ArrayList<ClassMeetingEntity>>>() {
                }.getType()).build()
                .post(context, new OnResultListener<BaseResultEntity<ArrayList<ClassMeetingEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<ClassMeetingEntity>> result) {
                        if (result != null) {
                            // CommonUtils.isSuccess decides success from the code. Any other code
                            // forwards the server's own message to the listener.
                            if (CommonUtils.isSuccess(result.getCode())) {
                                // getData may be null or empty, and it is forwarded as is, so the
                                // listener must cope with both.
                                ArrayList<ClassMeetingEntity> classMeetingEntityArrayList = result.getData();
                                loadedListener.onSuccess(0, classMeetingEntityArrayList);
                            } else {
                                loadedListener.onError(result.getMessage());
                            }
                        } else {
                            // A null parsed body gets the shared empty-message string rather than
                            // the friendly error text.
                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The client's msg is dropped, and the listener always receives the same
                        // friendly error string.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                        // Only this callback also shows a Toast. onFailure reports through the
                        // listener alone.
                        Toast.makeText(context, context.getString(R.string.common_error_friendly_msg), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
