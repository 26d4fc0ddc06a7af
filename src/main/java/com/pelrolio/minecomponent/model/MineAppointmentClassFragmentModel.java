/*
 * Loads the phases for a class, loads a course list for a caller-built query, and books a
 * schedule. Each call sends one HttpClient request through the inherited httpOfJsonObject with the
 * caller's type tag. The phase and booking calls wrap their single id into a small JSON string
 * under the key "data", while the course list call expects the caller to supply that JSON already
 * built.
 */
package com.pelrolio.minecomponent.model;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseModel;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.minecomponent.entity.MineAppiontmentCourseEntiti;
import com.pelrolio.minecomponent.entity.MineAppointmentPhaseListEntity;
import com.pelrolio.minecomponent.entity.MineAppointmentResultEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MineAppointmentClassFragmentModel extends BaseModel {
    public void getClassPhase(String type, String classId) {
        Type resultType = new TypeToken<BaseResultEntity<ArrayList<MineAppointmentPhaseListEntity>>>() {
        }.getType();
        // classId is concatenated into the JSON text, so "42" gives {"classId":"42"}.
        HttpClient client = new HttpClient.Builder()
                .url("/api/center/appointment/course/list")
                .params("data", "{\"classId\":\"" + classId + "\"}")
                .bodyType(3, resultType)
                .build();
        httpOfJsonObject(type, client);
    }

    public void getCourseList(String type, String data) {
        Type resultType = new TypeToken<BaseResultEntity<ArrayList<MineAppiontmentCourseEntiti>>>() {
        }.getType();
        HttpClient client = new HttpClient.Builder()
                .url("/api/center/appointment/schedule/courseList")
                .params("data", data)
                .bodyType(3, resultType)
                .build();
        httpOfJsonObject(type, client);
    }

    public void addCourse(String type, String data) {
        Type resultType = new TypeToken<BaseResultEntity<MineAppointmentResultEntity>>() {
        }.getType();
        // Uses the same pattern with the schedule id, so "7" gives {"scheduleId":"7"}; the reply
        // is one MineAppointmentResultEntity, not a list.
        HttpClient client = new HttpClient.Builder()
                .url("api/center/appointment/booking/add")
                .params("data", "{\"scheduleId\":\"" + data + "\"}")
                .bodyType(3, resultType)
                .build();
        httpOfJsonObject(type, client);
    }
}
