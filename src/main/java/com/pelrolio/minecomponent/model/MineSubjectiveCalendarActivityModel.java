/*
 * Backs a course calendar with three independent requests: a MineSubjectiveCalendarsEntity for a
 * month, a list of MineCourseListEntity for a date, and a MineCCTokenEntity for a room id and
 * record id. Each method builds an HttpClient and passes it, with the caller's type tag, to the
 * inherited httpOfJsonObject. The model holds no shared state, so the calls can be made in any
 * order.
 */
package com.pelrolio.minecomponent.model;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseModel;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.live.MineCCTokenEntity;
import com.pelrolio.app.entity.live.MineCourseListEntity;
import com.pelrolio.app.entity.live.MineRequestCourseListEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.minecomponent.entity.MineSubjectiveCalendarsEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MineSubjectiveCalendarActivityModel extends BaseModel {
    public void getSubjectiveCalendars(String type, String date) {
        // The date argument is sent under the key "month" exactly as given, so the caller must
        // pass it in the month format the endpoint expects.
        Type resultType = new TypeToken<BaseResultEntity<MineSubjectiveCalendarsEntity>>() {
        }.getType();
        HttpClient client = new HttpClient.Builder()
                .params("month", date)
                .url("api/center/online/myOnline/v202306/getMyKbDate")
                .bodyType(3, resultType)
                .build();
        httpOfJsonObject(type, client);
    }

    public void getSubjectiveWithDate(String type, String date) {
        // Here the date is set on a MineRequestCourseListEntity and serialized with
        // GsonUtils.getJson, so the serializer builds the "data" JSON rather than string
        // concatenation.
        MineRequestCourseListEntity entity = new MineRequestCourseListEntity();
        entity.setDate(date);
        Type resultType = new TypeToken<BaseResultEntity<ArrayList<MineCourseListEntity>>>() {
        }.getType();
        HttpClient client = new HttpClient.Builder()
                .params("data", GsonUtils.getJson(entity))
                .url("api/center/myOnlineCourse/v202306/myCourse")
                .bodyType(3, resultType)
                .build();
        httpOfJsonObject(type, client);
    }

    public void getCcToken(String type, String roomId, String recordId) {
        Type resultType = new TypeToken<BaseResultEntity<MineCCTokenEntity>>() {
        }.getType();

        HttpClient client = new HttpClient.Builder()
                .url("api/center/live/cc/enterToken")
                .params("roomId", roomId)
                .params("recordId", recordId)
                .bodyType(3, resultType)
                .build();
        httpOfJsonObject(type, client);
    }
}
