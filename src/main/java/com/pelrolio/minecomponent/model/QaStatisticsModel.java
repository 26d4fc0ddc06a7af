/*
 * Requests a teacher statistics summary with no parameters and passes the request, with the
 * caller's type tag, to the inherited httpOfJsonObject.
 */
package com.pelrolio.minecomponent.model;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseModel;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.minecomponent.entity.TeacherStatisticsEntity;

import java.lang.reflect.Type;

public class QaStatisticsModel extends BaseModel {

    public void getTeacherStatistics(String type) {
        // The TypeToken keeps the generic type, so the reply is parsed into a
        // TeacherStatisticsEntity inside the result wrapper.
        Type resultType = new TypeToken<BaseResultEntity<TeacherStatisticsEntity>>() {
        }.getType();

        HttpClient client1 = new HttpClient.Builder()
                .url("/api/center/myLibraryQuestion/v2023/teacher/stat")
                .bodyType(3, resultType)
                .build();

        httpOfJsonObject(type, client1);
    }
}
