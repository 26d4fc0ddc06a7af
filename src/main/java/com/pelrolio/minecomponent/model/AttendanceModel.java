/*
 * Each method packs its arguments into a fresh map, turns that map into a form body with
 * ParamsUtils, and returns the matching MineApiService call as an Observable. Nothing here caches
 * results or shares state between calls, so each call stands alone. Argument values pass through
 * unchecked, so the month and day formats must be right before they reach these methods.
 */
package com.pelrolio.minecomponent.model;

import com.pelrolio.app.base.BaseModel;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.utils.ParamsUtils;
import com.pelrolio.minecomponent.entity.AttendanceBean;
import com.pelrolio.minecomponent.entity.AttendanceStudentDayBean;
import com.pelrolio.minecomponent.entity.AttendanceStudentMonthBean;
import com.pelrolio.minecomponent.service.MineApiService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sparta attendance for the teacher: the whole class by month and day, one student by month and day.
 * Months are yyyy-MM, days yyyy-MM-dd.
 */
public class AttendanceModel extends BaseModel {
    /**
     * Sends studentId and month as two form fields; a null argument is put into the map as is.
     */
    public Observable<BaseResultEntity<AttendanceStudentMonthBean>> getStudentMonthInfo(String studentId, String month) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("studentId", studentId);
        objectMap.put("month", month);
        return HttpClient.getIns().create(MineApiService.class).getStudentMonthInfo(ParamsUtils.getFormBodyParam(objectMap));
    }

    /**
     * Uses the same studentId key as the month query, but the date goes under day instead of
     * month, and the answer is a list of day rows rather than one object.
     */
    public Observable<BaseResultEntity<List<AttendanceStudentDayBean>>> getStudentDayInfo(String studentId, String day) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("studentId", studentId);
        objectMap.put("day", day);
        return HttpClient.getIns().create(MineApiService.class).getStudentDayInfo(ParamsUtils.getFormBodyParam(objectMap));
    }

    /**
     * Only the month is sent, with no student, and the answer is a list of strings.
     */
    public Observable<BaseResultEntity<List<String>>> getAttendanceMonthInfo(String month) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("month", month);
        return HttpClient.getIns().create(MineApiService.class).getAttendanceMonthInfo(ParamsUtils.getFormBodyParam(objectMap));
    }

    /**
     * Sends only the day, with no student, and gets back a single attendance object for the whole
     * class.
     */
    public Observable<BaseResultEntity<AttendanceBean>> getAttendanceDayInfo(String day) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("day", day);
        return HttpClient.getIns().create(MineApiService.class).getAttendanceDayInfo(ParamsUtils.getFormBodyParam(objectMap));
    }
}
