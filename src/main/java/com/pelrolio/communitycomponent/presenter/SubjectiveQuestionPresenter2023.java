/*
 * Declares question loading filtered by text, part, source, chapter, question id and
 * knowledge-point id. It also declares per-question loaders for notes, collection state and
 * analysis, a keyword search, a loader for a VipSubjectiveQuestionEntry, an ad loader keyed by
 * card id, and an answer submit. Each call takes a request tag first.
 */
package com.pelrolio.communitycomponent.presenter;

import com.pelrolio.communitycomponent.entity.RequestSubjectiveSubmitEntity;
import com.pelrolio.communitycomponent.entity.VipSubjectiveQuestionEntry;

public interface SubjectiveQuestionPresenter2023 {

    void loadQuestionData(String requestTag, String ubjectText, String part, String source, String chapterId, String questionId, String knowledgePointId);

    void loadSearchData(String requestTag, String keyword);

    void loadNotesData(String requestTag, String questionId);

    void loadCollectionData(String requestTag, String questionId);

    void loadVipData(String requestTag, VipSubjectiveQuestionEntry entry);

    void loadHdMkAd(String requestTag, String cardId);

    void loadAnalysisData(String requestTag, boolean isHuoDong, String questionId);

    void submit(String requestTag, String questionId, RequestSubjectiveSubmitEntity requestEntity);

}
