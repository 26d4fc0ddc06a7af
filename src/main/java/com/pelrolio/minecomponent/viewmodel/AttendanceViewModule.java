/*
 * Fetches attendance data at two levels: per student by month or by day, and overall by month or
 * by day. It also formats the date strings involved. Each fetch passes through the shared
 * scheduler, lifecycle, and response-unwrapping transforms, posts its result to its own LiveData
 * field, and sends failures to the inherited errorMsg_. The helper methods turn a Date, or a year
 * and month, into display text or a request parameter. When the year or month is missing, they
 * fill it from the current calendar.
 */
package com.pelrolio.minecomponent.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.pelrolio.app.base.BaseViewModel;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.app.utils.RxUtils;
import com.pelrolio.minecomponent.entity.AttendanceBean;
import com.pelrolio.minecomponent.entity.AttendanceStudentDayBean;
import com.pelrolio.minecomponent.entity.AttendanceStudentMonthBean;
import com.pelrolio.minecomponent.model.AttendanceModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AttendanceViewModule extends BaseViewModel<AttendanceModel> {
    /**
     * Each request has its own LiveData, so a student month or day result never overwrites the
     * overall results and vice versa.
     */
    public MutableLiveData<AttendanceStudentMonthBean> studentMonthLiveData = new MutableLiveData<>();
    public MutableLiveData<List<AttendanceStudentDayBean>> studentDayLiveData = new MutableLiveData<>();

    public MutableLiveData<List<String>> attendanceMonthLiveData = new MutableLiveData<>();
    public MutableLiveData<AttendanceBean> attendanceDayLiveData = new MutableLiveData<>();

    public AttendanceViewModule(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AttendanceModel getModel() {
        return new AttendanceModel();
    }

    @Override
    protected void success(String type, Object data) {

    }

    @Override
    protected Boolean failed(String type, String code, String message) {
        return null;
    }

    /**
     * postValue keeps only the latest value, so if two month requests overlap, whichever finishes
     * last is what observers see.
     */
    @SuppressLint("CheckResult")
    public void getStudentMonthInfo(String studentId,String month) {
        model.getStudentMonthInfo(studentId,month)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.baseRes2ObjTransformer())
                .subscribe(bean -> {
                    studentMonthLiveData.postValue(bean);
                }, e -> {
                    errorMsg_.postValue(new ModelErrorEntity(e.getMessage()));
                });
    }

    /**
     * The day string is passed through unchanged; formatDate produces text in yyyy-MM-dd form.
     */
    @SuppressLint("CheckResult")
    public void getStudentDayInfo(String studentId, String day) {
        model.getStudentDayInfo(studentId,day)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.baseRes2ObjTransformer())
                .subscribe(list -> {
                    studentDayLiveData.postValue(list);
                }, e -> {
                    errorMsg_.postValue(new ModelErrorEntity(e.getMessage()));
                });
    }

    /**
     * The resulting list of strings is posted whole, replacing any previous month's list.
     */
    @SuppressLint("CheckResult")
    public void getAttendanceMonthInfo(String month) {
        model.getAttendanceMonthInfo(month)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.baseRes2ObjTransformer())
                .subscribe(list -> {
                    attendanceMonthLiveData.postValue(list);
                }, e -> {
                    errorMsg_.postValue(new ModelErrorEntity(e.getMessage()));
                });
    }

    @SuppressLint("CheckResult")
    public void getAttendanceDayInfo(String day) {
        model.getAttendanceDayInfo(day)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.baseRes2ObjTransformer())
                .subscribe(bean -> {
                    attendanceDayLiveData.postValue(bean);
                }, e -> {
                    errorMsg_.postValue(new ModelErrorEntity(e.getMessage()));
                });
    }

    /**
     * A new formatter is built on each call, which avoids sharing a SimpleDateFormat between
     * threads. Output uses a four-digit year and two-digit month and day joined by hyphens, in the
     * default time zone.
     */
    public String formatDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * Builds display text from the year, then 年, then a two-digit month, then 月. A month of "3" is
     * padded to "03", and "12" is left unchanged.
     */
    public String getCurrentMonthText(String year, String month) {
        if (TextUtils.isEmpty(year)) {
            Calendar calendar = Calendar.getInstance();
            // Year and month are filled independently, so an empty year with month "7" keeps the
            // given month and takes only the year from today.
            year = String.valueOf(calendar.get(calendar.YEAR));
        }
        if (TextUtils.isEmpty(month)) {
            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based, so one is added: January reads as 0, becomes "1",
            // and is then padded to "01".
            month = String.valueOf(calendar.get(calendar.MONTH) + 1);
        }
        // Only a one-character month gets a leading zero; any longer month text passes through
        // unchanged.
        return year + "年" + (month.length() == 1 ? "0" + month : month) + "月";
    }

    /**
     * Uses the same filling and padding as getCurrentMonthText but joins the parts with a hyphen,
     * so month "7" gives the year followed by "-07".
     */
    public String getCurrentMonthParam(String year, String month) {
        if (TextUtils.isEmpty(year)) {
            Calendar calendar = Calendar.getInstance();
            year = String.valueOf(calendar.get(calendar.YEAR));
        }
        if (TextUtils.isEmpty(month)) {
            Calendar calendar = Calendar.getInstance();
            month = String.valueOf(calendar.get(calendar.MONTH) + 1);
        }
        return year + "-" + (month.length() == 1 ? "0" + month : month);
    }
}
