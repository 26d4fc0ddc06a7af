/*
 * Declares three loads by subject id and tag: notes, collection and practice data.
 */
package com.pelrolio.communitycomponent.presenter;

public interface LawEntryPresenter {
    void loadNotesData(String subjectId, String mTag);

    void loadCollectionData(String subjectId, String mTag);

    void loadPracticeData(String subjectId, String mTag);
}
