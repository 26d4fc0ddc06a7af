/*
 * Declares one void paged load taking class type, ids, position and part.
 */
package com.pelrolio.communitycomponent.interactor;

public interface SweeperInteractor {
    void getQuestionsData(String url, int page, int classType, String classIDs, String position, String part);
}
