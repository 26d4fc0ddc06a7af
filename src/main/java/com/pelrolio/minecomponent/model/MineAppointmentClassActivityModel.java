/*
 * Fetches the list of appointment classes and passes the request, with the caller's type tag, to
 * the inherited httpOfJsonObject.
 */
package com.pelrolio.minecomponent.model;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseModel;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.minecomponent.entity.MineAppointmentClassEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MineAppointmentClassActivityModel extends BaseModel {
    public void getAppointmentClassList(String type) {
        Type resultType = new TypeToken<BaseResultEntity<ArrayList<MineAppointmentClassEntity>>>() {
        }.getType();
        // This url starts with a slash while some sibling models omit it; how either form is
        // joined to a base address is decided inside HttpClient.
        HttpClient client = new HttpClient.Builder()
                .url("/api/center/online/myOnline/myApptClass")
                .bodyType(3, resultType)
                .build();
        httpOfJsonObject(type, client);
    }
}
