/*
 * Fetches the stage-test list for a class and reports either the exam list or an error message to
 * RequestListener. Gson serializes RequestBean into the "data" parameter, asking for page 1 with
 * up to 100 entries. Parse problems become an empty list instead of an error.
 */
package com.pelrolio.mediacomponent.utils;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.mediacomponent.entity.MediaStageTestEntity;

import java.util.ArrayList;

public class MediaStageTestUtil {
    public static void getData(Context context, String classId, RequestListener listener) {
        new HttpClient.Builder().url("/api/other/classexam/classExam/list")
                .params("data", GsonUtils.getJson(new RequestBean(classId, 1, 100)))
                .bodyType(3, new TypeToken<BaseResultEntity<MediaStageTestEntity>>() {
                }.getType()).build().post(context, new OnResultListener<BaseResultEntity<MediaStageTestEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<MediaStageTestEntity> object) {
                if (object != null) {
                    if (CommonUtils.isSuccess(object.getCode())) {
                        try {
                            // If data is null or the list is not an ArrayList, the exception
                            // branch sends an empty list. If getExamList returns null, the cast
                            // passes and success receives null.
                            ArrayList<MediaStageTestEntity.ExamListBean> examList = (ArrayList<MediaStageTestEntity.ExamListBean>) object.getData().getExamList();
                            listener.success(examList);
                        } catch (Exception e) {
                            listener.success(new ArrayList<MediaStageTestEntity.ExamListBean>());
                        }

                    } else {
                        // A failure code passes the server's message to the error callback.
                        listener.error(object.getMessage());
                    }
                } else {
                    listener.error("获取阶段测试异常");
                }

            }

            @Override
            public void onFailure(String msg) {
                // Transport failures and server errors both reach the same error callback, so
                // callers handle a single path.
                listener.error(msg);
            }

            @Override
            public void onError(int error_code, String error_msg) {
                listener.error(error_msg);
            }
        });
    }

    public interface RequestListener {
        void success(ArrayList<MediaStageTestEntity.ExamListBean> examList);

        void error(String msg);
    }

    /**
     * Gson reads these fields by reflection, so the field names are the JSON keys sent to the
     * server.
     */
    static class RequestBean {
        private String classId;
        private int pageNum;
        private int pageSize;

        public RequestBean(String classId, int pageNum, int pageSize) {
            this.classId = classId;
            this.pageNum = pageNum;
            this.pageSize = pageSize;
        }
    }
}
