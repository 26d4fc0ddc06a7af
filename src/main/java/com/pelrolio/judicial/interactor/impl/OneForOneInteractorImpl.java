/*
 * Handles one-to-one booking: it loads the date and teacher tabs for a class, the bookable
 * services for a chosen date and teacher, and the user's own bookings page by page, and it books
 * or cancels a schedule. Every request wraps its arguments in a RequestOneForOneEntity, sends it
 * as JSON under "data" and reports through one shared listener. The listener's first onSuccess
 * argument, 0 to 4, names the operation that finished. Booking and cancelling hand the caller's
 * list position back with their result and show the server's message as a toast, while the query
 * calls map every failure to the friendly message.
 */
package com.pelrolio.judicial.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.MyOneForOneEntity;
import com.pelrolio.judicial.entity.OneForOneDateTeacherEntity;
import com.pelrolio.judicial.entity.OneForOneEntity;
import com.pelrolio.judicial.entity.OneForOneGetServiceEntity;
import com.pelrolio.judicial.entity.RequestOneForOneEntity;
import com.pelrolio.judicial.interactor.OneForOneInteractor;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Description：一对一数据处理
 */

public class OneForOneInteractorImpl implements OneForOneInteractor {
    /**
     * A raw listener shared by all five calls, whose payload type depends on the code: 0 carries a
     * OneForOneDateTeacherEntity, 1 a list of OneForOneEntity, 2 a list of MyOneForOneEntity, 3 a
     * OneForOneGetServiceEntity and 4 the position as an Integer.
     */
    private BaseMultiLoadedListener loadedListener;
    private Context mContext;

    /**
     * Constructor
     *
     * @param context:        上下文
     * @param loadedListener: 数据加载监听接口
     */
    public OneForOneInteractorImpl(Context context, BaseMultiLoadedListener loadedListener) {
        this.mContext = context;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadDateAndTeachers(String tag, String classId, String date) {
        // The class id and date select the tab data, and the response is a single
        // OneForOneDateTeacherEntity rather than a list.
        RequestOneForOneEntity requestOneForOneEntity = new RequestOneForOneEntity();
        requestOneForOneEntity.setClassId(classId);
        requestOneForOneEntity.setDate(date);
        new HttpClient.Builder().tag(tag).url("/api/center/booking/tab")
                .params("data", GsonUtils.getJson(requestOneForOneEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<OneForOneDateTeacherEntity>>() {
                }.getType()).build().post(mContext, new OnResultListener<BaseResultEntity<OneForOneDateTeacherEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<OneForOneDateTeacherEntity> result) {
                // Success needs a non-null result and a code that CommonUtils accepts. Anything
                // else becomes the friendly message, so the server's own text is not passed on.
                if (result != null && CommonUtils.isSuccess(result.getCode())) {
                    loadedListener.onSuccess(0, result.getData());
                } else {
                    loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }

            // Both transport callbacks ignore their string and int arguments and report only the
            // friendly resource message.
            @Override
            public void onFailure(String s) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int i, String s) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }
        });
    }

    @Override
    public void loadServiceList(String tag, String classId, String date, String teacherId) {
        // Sends the same class and date fields as loadDateAndTeachers plus a teacher id, so the
        // booking list request is narrowed to that teacher.
        RequestOneForOneEntity requestOneForOneEntity = new RequestOneForOneEntity();
        requestOneForOneEntity.setClassId(classId);
        requestOneForOneEntity.setDate(date);
        requestOneForOneEntity.setTeacherId(teacherId);
        new HttpClient.Builder().tag(tag).url("/api/center/booking/list")
                .params("data", GsonUtils.getJson(requestOneForOneEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<OneForOneEntity>>>() {
                }.getType()).build().post(mContext, new OnResultListener<BaseResultEntity<ArrayList<OneForOneEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<OneForOneEntity>> result) {
                if (result != null && CommonUtils.isSuccess(result.getCode())) {
                    loadedListener.onSuccess(1, result.getData());
                } else {
                    loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(String s) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int i, String s) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }
        });
    }

    @Override
    public void loadMyServiceList(String tag, String classId, int pageNum) {
        // Only the class id and paging fields are set, and date and teacher id keep the entity's
        // defaults.
        RequestOneForOneEntity requestOneForOneEntity = new RequestOneForOneEntity();
        requestOneForOneEntity.setClassId(classId);
        requestOneForOneEntity.setPageNum(pageNum);
        // The page size is fixed at 10 here, so callers move through pages only by changing
        // pageNum.
        requestOneForOneEntity.setPageSize(10);
        new HttpClient.Builder().tag(tag).url("/api/center/booking/my/list")
                .params("data", GsonUtils.getJson(requestOneForOneEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MyOneForOneEntity>>>() {
                }.getType()).build().post(mContext, new OnResultListener<BaseResultEntity<ArrayList<MyOneForOneEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<MyOneForOneEntity>> result) {
                if (result != null && CommonUtils.isSuccess(result.getCode())) {
                    loadedListener.onSuccess(2, result.getData());
                } else {
                    loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(String s) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int i, String s) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }
        });
    }

    @Override
    public void getService(String tag, String classId, String scheduleId, int mPosition) {
        // Booking sends only the class and schedule ids. mPosition never goes to the server and is
        // only echoed back in the result.
        RequestOneForOneEntity requestOneForOneEntity = new RequestOneForOneEntity();
        requestOneForOneEntity.setClassId(classId);
        requestOneForOneEntity.setScheduleId(scheduleId);
        new HttpClient.Builder().tag(tag).url("/api/center/booking/add")
                .params("data", GsonUtils.getJson(requestOneForOneEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType()).build().post(mContext, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                // The server's message is shown as a toast before the code is checked, so the user
                // sees it whether the booking succeeded or not.
                ToastUtils.showShortToast(mContext, result.getMessage());
                // On a failing code the listener is not called at all, and the toast is the only
                // report of the outcome.
                if (CommonUtils.isSuccess(result.getCode())) {
                    // Pairs the caller's position with the returned string data, so the listener
                    // knows which row the booking belongs to.
                    loadedListener.onSuccess(3, new OneForOneGetServiceEntity(mPosition, result.getData()));
                }
            }

            // Network failures are passed to the listener as the friendly error message.
            @Override
            public void onFailure(String s) {
                String var = "getService: " + s;
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int i, String s) {
                String var = "getService: " + s;
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }
        });
    }

    @Override
    public void cancelService(String tag, String bookingId, int mPosition) {
        RequestOneForOneEntity requestOneForOneEntity = new RequestOneForOneEntity();
        // Cancelling sends only the booking id and no class id.
        requestOneForOneEntity.setBookingId(bookingId);
        new HttpClient.Builder().tag(tag).url("/api/center/booking/cancel")
                .params("data", GsonUtils.getJson(requestOneForOneEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType()).build().post(mContext, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                // As in getService, the message is toasted first, and a failing code leaves the
                // listener untouched.
                ToastUtils.showShortToast(mContext, result.getMessage());
                if (CommonUtils.isSuccess(result.getCode())) {
                    // mPosition is autoboxed to Integer and is the only payload delivered with
                    // code 4.
                    loadedListener.onSuccess(4, mPosition);
                }
            }

            @Override
            public void onFailure(String s) {
                String var = "cancelService: " + s;
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int i, String s) {
                String var = "cancelService: " + s;
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }
        });
    }
}
