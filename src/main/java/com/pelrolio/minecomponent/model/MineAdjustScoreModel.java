/*
 * Builds score-adjustment requests and returns each as an RxJava Observable instead of routing it
 * through httpOfJsonObject, leaving subscription and result handling to the caller. Each method
 * packs its arguments into a fresh HashMap, turns that map into the body with
 * ParamsUtils.getFormBodyParam, and calls the matching MineApiService method on the service
 * obtained from HttpClient.getIns(). No state is kept between calls.
 */
package com.pelrolio.minecomponent.model;

import com.pelrolio.app.base.BaseModel;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.utils.ParamsUtils;
import com.pelrolio.minecomponent.entity.ScoreInfoBean;
import com.pelrolio.minecomponent.entity.ScoreLogBean;
import com.pelrolio.minecomponent.service.MineApiService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineAdjustScoreModel extends BaseModel {
    public Observable<BaseResultEntity<ScoreInfoBean>> getScoreInfoList(String uId, int type) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("studentId", uId);
        // The int type is sent as text through concatenation, so type 2 becomes "2".
        objectMap.put("type", type + "");
        return HttpClient.getIns().create(MineApiService.class).getScoreInfoList(ParamsUtils.getFormBodyParam(objectMap));
    }

    public Observable<BaseResultEntity<String>> addItemScore(int type, String name, String score) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("type", type + "");
        objectMap.put("name", name);
        objectMap.put("score", score);
        return HttpClient.getIns().create(MineApiService.class).addItemScore(ParamsUtils.getFormBodyParam(objectMap));
    }

    /**
     * The item to remove is identified only by its id.
     */
    public Observable<BaseResultEntity<String>> removeItemScore(String id) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("id", id);
        return HttpClient.getIns().create(MineApiService.class).removeItemScore(ParamsUtils.getFormBodyParam(objectMap));
    }

    public Observable<BaseResultEntity<String>> operateStudentScore(String stuId, List<String> info) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("studentId", stuId);
        // itemIds goes into the map as a List, not a String, so how it is encoded is decided by
        // ParamsUtils.getFormBodyParam.
        objectMap.put("itemIds", info);
        return HttpClient.getIns().create(MineApiService.class).operateStudentScore(ParamsUtils.getFormBodyParam(objectMap));
    }

    public Observable<BaseResultEntity<ScoreLogBean>> getScoreLogList(String stuId, int adjustState, int pageNum, int pageSize) {
        Map<String, Object> objectMap = new HashMap<>();
        // adjustState is sent under the key "type" as text, while pageNum and pageSize stay
        // Integer values in the map.
        objectMap.put("type", adjustState + "");
        objectMap.put("studentId", stuId);
        objectMap.put("pageNum", pageNum);
        objectMap.put("pageSize", pageSize);
        return HttpClient.getIns().create(MineApiService.class).getScoreLogList(ParamsUtils.getFormBodyParam(objectMap));
    }

    public Observable<BaseResultEntity<String>> uploadInfo(String id, String path) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("id", id);
        // The path argument is sent under the key "voucher".
        objectMap.put("voucher", path);
        return HttpClient.getIns().create(MineApiService.class).uploadInfo(ParamsUtils.getFormBodyParam(objectMap));
    }
}
