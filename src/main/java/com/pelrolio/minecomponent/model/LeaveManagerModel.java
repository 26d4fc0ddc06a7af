/*
 * Both methods build a form body from a new map through ParamsUtils and return the MineApiService
 * Observable unchanged.
 */
package com.pelrolio.minecomponent.model;

import com.pelrolio.app.base.BaseModel;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.utils.ParamsUtils;
import com.pelrolio.minecomponent.entity.LeaveManagerBean;
import com.pelrolio.minecomponent.service.MineApiService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Leave requests of a class, page by page, and the teacher's approval ("1" agree, "2" reject).
 */
public class LeaveManagerModel extends BaseModel {
    public Observable<BaseResultEntity<LeaveManagerBean>> getLeaveList(String classId, int pageNum, int pageSize) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("classId", classId);
        // pageNum and pageSize go in as ints with no range check, so zero or negative values reach
        // the request as given.
        objectMap.put("pageNum", pageNum);
        objectMap.put("pageSize", pageSize);
        return HttpClient.getIns().create(MineApiService.class).getLeaveList(ParamsUtils.getFormBodyParam(objectMap));
    }

    public Observable<BaseResultEntity<String>> manageLeaveStatus(String id, boolean agree) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("id", id);
        // agree true sends "1" and false sends "2" under the key shzt, so no other value can be
        // produced here.
        objectMap.put("shzt", agree ? "1" : "2");
        return HttpClient.getIns().create(MineApiService.class).manageLeaveStatus(ParamsUtils.getFormBodyParam(objectMap));
    }
}
