/*
 * Declares one paged load call; the page is an int, but the page size is passed as a string.
 */
package com.pelrolio.communitycomponent.presenter;

public interface SweeperPresenter {

    void loadData(String requestTag, int subjectId, int page, String key_id, String pageSize, String subject);
}
