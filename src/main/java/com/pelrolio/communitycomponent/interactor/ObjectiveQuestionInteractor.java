package com.pelrolio.communitycomponent.interactor;

import com.pelrolio.communitycomponent.entity.ObjectiveQuestionIdEntity;

import java.util.ArrayList;

/**
 * MVP Model
 */
public interface ObjectiveQuestionInteractor {

    /**
     * 获取搜索数据
     * @param url
     * @param searchJson
     */
    void loadSearchData(String url,String searchJson);

    /**
     * 加载笔记数据
     */
    void loadNotesData(String url,String notesJson);

    /**
     * 加载收藏数据
     */
    void loadCollectionData(String url,String notesJson);

    /**
     * 加载解析数据
     *
     * @param analysisJson
     */
    void loadAnalysisData(String url,ArrayList<ObjectiveQuestionIdEntity> analysisJson);

    /**
     * 加载章节模拟测试数据
     *
     * @param json
     */
    void loadZJMCData(String url,boolean isUpload, String DoingJson,String json);

    /**
     * 加载章节练习数据
     *
     * @param json
     */
    void loadZJMKData(String url,boolean isUpload, String DoingJson,String json);

    /**
     * 获取考点突破数据
     *
     * @param json
     */
    void loadZTSSData(String url,String json,String queston_type_id,String year_id,String parent_id);


    /**
     * 获取任务卡 直播检测
     *
     * @param json
     */
    void loadTaskCardData(String url,boolean isUpload, String DoingJson,String json);


    /**
     * 删除错题本
     */
    void deleteErrorQuestion(String url,String idsJson);

    /**
     * 获取纳钛真题
     * @param url
     * @param json 选中的年份数据
     */
    void loadNBZTData(String url,String json,String qtype);



    /**
     * 取消网络请求
     */
    void cancelAll();


    /**
     * 获取错题本 考点突破数据
     *
     * @param json
     */
    void loadCTBData(String url,String json);


}
