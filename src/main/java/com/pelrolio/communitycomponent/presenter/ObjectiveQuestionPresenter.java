/*
 * Declares ten loads of question data, each from a different source and keyed by its own ids or
 * search text, plus cancelAll and deleteErrorQuestion. Seven of the loads, and the delete, take a
 * request tag.
 */
package com.pelrolio.communitycomponent.presenter;

import com.pelrolio.communitycomponent.entity.ObjectiveQuestionIdEntity;

import java.util.ArrayList;

public interface ObjectiveQuestionPresenter {


    void loadSearchData(String searchContent, String mTag);

    void loadZJMCData(String chapterId, boolean showChapterLV, String source, String mTag);

    void loadZJMKData(String knowledgeId, boolean showChapterLV, String source, String mTag);

    void loadTaskCardData(String group, boolean showChapterLV, String tagTemp, String mTag);


    void loadNBZTData(String questionIds, String qtIds, String searchContent);

    /**
     * Takes both a string of question ids and a list of ObjectiveQuestionIdEntity.
     */
    void loadAnalysisData(String analysisQuestionIds, ArrayList<ObjectiveQuestionIdEntity> mQtList);

    void loadCollectionData(String subjectId, String mTag);

   void loadNotesData(String type,String mTag);

    void loadZTSSData(String searchContent, String fromPage, String timeSpan, String subjectId, String chapterIdSelect);

    void loadCTBData(String id, String mTag);

    void cancelAll();
    void deleteErrorQuestion(String id, String mTag);
}
