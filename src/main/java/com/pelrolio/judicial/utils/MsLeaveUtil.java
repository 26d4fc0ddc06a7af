/*
 * Submits a leave request and loads pages of leave history for a class through two POST calls,
 * each reporting to a listener the caller passes in. postLeave wraps the class id, the start and
 * end dates and the reason into PostBean. getHistory wraps the class id and page into
 * RequestHistoryBean with a fixed page size of 20. Both send the bean as JSON in the "data" field
 * and check the reply code with CommonUtils.isSuccess before calling success.
 */
package com.pelrolio.judicial.utils;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.judicial.entity.MsLeaveHistoryEntity;
import com.pelrolio.library.utils.CommonUtils;

import java.util.List;

public class MsLeaveUtil {
    /**
     * Dates are sent as the strings given, with no format check here; dis becomes the reason
     * field.
     */
    public static void postLeave(final Context context, final String studyId, final String start, final String end,
                                 final String dis, final PostListener listener) {
        new HttpClient.Builder()
                .url("/api/center/leave/sbdUserLeave/submit")
                .params("data", GsonUtils.getJson(new PostBean(studyId, start, end, dis)))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> data) {
                        // A null reply gives a fixed message; a non-success code forwards the
                        // server's message.
                        if (data != null) {
                            if (CommonUtils.isSuccess(data.getCode())) {
                                listener.success(data.getData());
                            } else {
                                listener.error(data.getMessage());
                            }
                        } else
                            listener.error("提交失败");
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Both failure callbacks pass the message straight to the listener,
                        // without the superclass handling that MsFractionRecordUtil.postImg calls.
                        listener.error(msg);
                    }

                    @Override
                    public void onError(int error, String msg) {
                        listener.error(msg);
                    }
                });
    }

    public static void getHistory(final Context context, final String studyId, final int page, final HistoryListener listener) {
        new HttpClient.Builder()
                .url("/api/center/leave/sbdUserLeave/list")
                .params("data", GsonUtils.getJson(new RequestHistoryBean(studyId, page)))
                .bodyType(3, new TypeToken<BaseResultEntity<MsLeaveHistoryEntity>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<MsLeaveHistoryEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MsLeaveHistoryEntity> data) {
                        if (data != null && CommonUtils.isSuccess(data.getCode())) {
                            MsLeaveHistoryEntity entity = data.getData();
                            // Only the leave list reaches the listener; the other fields of
                            // MsLeaveHistoryEntity are not passed on.
                            listener.success(entity.getLeaveList());
                        } else {
                            listener.error("获取历史记录异常");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        listener.error(msg);
                    }

                    @Override
                    public void onError(int error, String msg) {
                        listener.error(msg);
                    }
                });
    }

    public interface PostListener {
        void success(String data);

        void error(String msg);

    }

    /**
     * Gets one page of leave rows, requested at 20 per page in RequestHistoryBean.
     */
    public interface HistoryListener {
        void success(List<MsLeaveHistoryEntity.LeaveListBean> data);

        void error(String msg);

    }

    /**
     * Field names are the JSON keys Gson sends; pageSize is always 20.
     */
    static class RequestHistoryBean {
        private String classId;

        private int pageNum;
        private int pageSize = 20;

        public RequestHistoryBean(String id, int page) {
            this.classId = id;
            this.pageNum = page;
        }
    }

    /**
     * Gson sends these four fields by name as the submit body.
     */
    static class PostBean {
        private String classId;
        private String startDate;
        private String endDate;
        private String reason;

        public PostBean(String classId, String startDate, String endDate, String reason) {
            this.classId = classId;
            this.startDate = startDate;
            this.endDate = endDate;
            this.reason = reason;
        }

    }
}
