package com.pelrolio.communitycomponent.interactor;

import com.pelrolio.communitycomponent.entity.RequestSubjectiveSubmitEntity;

/**
 * MVP Model
 */
public interface SubjectiveQuestionInteractor {

    /**
     * 请求主观题题目内容
     * @param url
     * @param questionId
     * @param pageSize
     * @param doing
     * @param year_id
     */
    void loadQuestionData(String url,String questionId, String pageSize, String doing,String year_id,String area_id);

    /**
     * 加载解答数据
     *
     * @param analysisId 试题ID
     */
    void loadAnalysisData(String url, String analysisId);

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
    void submit(String url, RequestSubjectiveSubmitEntity subjective_json);

    /**
     * 加载任务列表的数据
     *
     * @param task_id
     * @param subjective_json
     * @param isUpload
     */
    void loadZjmcData(String url, String task_id, boolean isUpload, String subjective_json);

    /**
     * 加载错题本列表数据
     *
     * @param url
     * @param task_id
     * @param isUpload
     * @param classID
     */
    void loadZjmkData(String url, String task_id, boolean isUpload, String classID);


    /**
     * loadVipAnalysisData is keyed by question_id only. Unlike the task loads above, it takes no
     * isUpload flag or subjective_json, and results arrive outside this call.
     */
    void loadVipAnalysisData(String url,String question_id);


    /**
     * 加载任务详情
     * @param url
     * @param subjective_json
     * @param task_id
     * @param classID
     */
    void loadTaskCardData(String url, String subjective_json, boolean task_id, String classID);

    /**
     * cancelAll takes no arguments, so it cannot pick out a single pending request among the loads
     * above.
     */
    void cancelAll();
}
