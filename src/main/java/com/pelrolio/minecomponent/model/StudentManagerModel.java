/*
 * Searches students and renames one student, returning each request as an RxJava Observable built
 * from MineApiService rather than through httpOfJsonObject, so subscribing and handling the result
 * is the caller's job.
 */
package com.pelrolio.minecomponent.model;

import com.pelrolio.app.base.BaseModel;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.utils.ParamsUtils;
import com.pelrolio.minecomponent.entity.ScoreInfoBean;
import com.pelrolio.minecomponent.service.MineApiService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentManagerModel extends BaseModel {
    public Observable<BaseResultEntity<List<ScoreInfoBean.StudentDTO>>> getStudentsInfo(String content) {
        Map<String, Object> objectMap = new HashMap<>();
        // The search text goes under the key "searchParm" exactly as given.
        objectMap.put("searchParm", content);
        return HttpClient.getIns().create(MineApiService.class).getStudentsInfo(ParamsUtils.getFormBodyParam(objectMap));
    }

    public Observable<BaseResultEntity<String>> modifyName(String uId, String username) {
        Map<String, Object> objectMap = new HashMap<>();
        // The new name goes under "stuName" and the user id under "userId".
        objectMap.put("stuName", username);
        objectMap.put("userId", uId);
        return HttpClient.getIns().create(MineApiService.class).modifyName(ParamsUtils.getFormBodyParam(objectMap));
    }
}
