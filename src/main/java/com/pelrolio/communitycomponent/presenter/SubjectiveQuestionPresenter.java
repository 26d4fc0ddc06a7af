/*
 * Declares loading questions by course, section, capter, practice type and key point, plus a
 * keyword search. It also loads notes, collection state, analysis and VIP analysis for one
 * question id, submits an answer entity and has three paged task loaders keyed by a topic task id.
 * Every call except cancelAll takes a request tag first.
 */
package com.pelrolio.communitycomponent.presenter;

import com.pelrolio.communitycomponent.entity.RequestSubjectiveSubmitEntity;

public interface SubjectiveQuestionPresenter {

    void loadQuestionData(String requestTag, String courseId, String sectionId, String capter, String practiceType, String keyPoint);

    void loadSearchData(String requestTag, String keyword);

    void loadNotesData(String requestTag, String questionId);

    void loadCollectionData(String requestTag, String questionId);

    void loadAnalysisData(String requestTag, String questionId);

    void loadVipAnalysisData(String requestTag, String questionId);

    void submit(String requestTag, RequestSubjectiveSubmitEntity requestEntity);

    /**
     * The three task loaders share one signature: a topic task id, a refresh flag, and the current
     * page passed as a string.
     */
    void loadTaskCardData(String requestTag, String topicTaskId, boolean refresh, String currentPage);

    void loadZjmkData(String requestTag, String topicTaskId, boolean refresh, String currentPage);

    void loadZjmcData(String requestTag, String topicTaskId, boolean refresh, String currentPage);

    void cancelAll();

}
