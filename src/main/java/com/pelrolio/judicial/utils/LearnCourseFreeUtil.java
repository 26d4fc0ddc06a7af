/*
 * Loads the free courses, optionally for one class, and hands the live list to a listener. getData
 * calls loadShow, serializes a RequestBean with isFree fixed to "1" and an optional classId as the
 * "data" parameter, and posts it. Each of the three callbacks calls loadHide, and only a
 * successful result also reaches getData.
 */
package com.pelrolio.judicial.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.live.BaseCourseDetailItemEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.judicial.entity.LearnTimetableEntity;
import com.pelrolio.library.utils.CommonUtils;

import java.util.List;

/**
 * 获取免费课程
 */
public class LearnCourseFreeUtil {

    /**
     * listener must be non-null, because loadShow is called on it before anything else. An empty
     * or null classId leaves the bean's classId null; for example, classId "" sends only isFree
     * "1" as a set value.
     */
    public static void getData(Context mContext, String classId, final RequestListener listener) {
        listener.loadShow();

        RequestBean bean = new RequestBean();
        bean.setIsFree("1");
        if (!TextUtils.isEmpty(classId)) {
            bean.setClassId(classId);
        }

        new HttpClient.Builder()
                .url("/api/center/myOnlineCourse/getLearnCourse")
                .params("data", GsonUtils.getJson(bean))
                .bodyType(3, new TypeToken<BaseResultEntity<LearnTimetableEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<LearnTimetableEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<LearnTimetableEntity> result) {
                        // loadHide runs before the code check, so the loading state clears even
                        // when the server reports failure. In that case getData is never called,
                        // and the listener receives no empty list.
                        listener.loadHide();

                        if (result != null && CommonUtils.isSuccess(result.getCode())) {
                            listener.getData(result.getData().getLiveList());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        listener.loadHide();
                    }

                    @Override
                    public void onError(int code, String message) {
                        listener.loadHide();
                    }
                });
    }

    public interface RequestListener {
        void loadShow();

        void loadHide();

        void getData(List<BaseCourseDetailItemEntity> liveList);
    }

    /**
     * Holds the fields of the request body that GsonUtils.getJson turns into the "data" parameter.
     */
    private static class RequestBean {
        private String isFree;
        private String classId;

        public String getIsFree() {
            return isFree;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }
    }
}
