/*
 * Declares three void loads, each taking the same URL and id pair.
 */
package com.pelrolio.communitycomponent.interactor;

public interface LawEntryInteractor {
    void loadNotesData(String url,String id);

    void  loadPracticeData(String url,String id);

    void  loadCollectionData(String url,String id);
}
