package com.pelrolio.communitycomponent.interactor;

import com.pelrolio.communitycomponent.entity.RequestSubjectiveSubmitEntity;
import com.pelrolio.communitycomponent.entity.VipSubjectiveQuestionEntry;

/**
 * MVP Model
 */
public interface SubjectiveQuestionInteractor2023 {

    /**
     * 请求主观题题目内容
     * @param url
     * @param questionId
     * @param pageSize
     * @param doing
     * @param year_id
     */
    void loadQuestionData(String url,String questionId, String pageSize, String doing,String year_id,String area_id,String task_id);

    /**
     * 加载解答数据
     *
     * @param analysisId 试题ID
     */
    void loadAnalysisData(String url, boolean isSolution,String analysisId);

    /**
     * 加载笔记数据
     *
     * @param id 试题ID
     */
    void loadNotesData(String url, String id);

    /**
     * 搜索数据
     *
     * @param id 试题ID
     */
    void loadSearchData(String url, String id);

    /**
     * 收藏数据
     *
     * @param id 试题ID
     */
    void loadCollectionData(String url, String id);

    /**
     * 提交数据
     *
     * @param url
     * @param subjective_json
     */
    void submit(String url,String doing, RequestSubjectiveSubmitEntity subjective_json);

    /**
     * loadVipData takes its parameters in a VipSubjectiveQuestionEntry rather than as separate
     * Strings.
     */
    void loadVipData(String url, VipSubjectiveQuestionEntry vipSubjectiveQuestionEntry);

    /**
     * loadHdMkAd takes no url, unlike every other load here; unitData and id are both Strings.
     */
    void loadHdMkAd(String unitData,String id);
}
