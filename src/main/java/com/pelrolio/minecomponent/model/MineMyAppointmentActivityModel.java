/*
 * Lists the user's bookings and cancels one booking by id. Both methods build an HttpClient
 * request and pass it, with the caller's type tag, to the inherited httpOfJsonObject.
 */
package com.pelrolio.minecomponent.model;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseModel;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.minecomponent.entity.MineMyAppointmentEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MineMyAppointmentActivityModel extends BaseModel {
    public void getAppointmentList(String type) {
        Type resultType = new TypeToken<BaseResultEntity<ArrayList<MineMyAppointmentEntity>>>() {
        }.getType();

        HttpClient client = new HttpClient.Builder()
                .url("api/center/appointment/booking/list")
                .bodyType(3, resultType)
                .build();
        httpOfJsonObject(type, client);
    }

    public void cancelAppointment(String type, String data) {
        // The cancel reply is read as a plain String payload.
        Type resultType = new TypeToken<BaseResultEntity<String>>() {
        }.getType();
        // The booking id is concatenated into JSON under "data", so "15" gives {"bookingId":"15"}.
        HttpClient client = new HttpClient.Builder()
                .url("api/center/appointment/booking/cancel")
                .params("data", "{\"bookingId\":\"" + data + "\"}")
                .bodyType(3, resultType)
                .build();
        httpOfJsonObject(type, client);
    }
}
