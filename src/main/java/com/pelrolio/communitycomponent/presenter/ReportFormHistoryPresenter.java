/*
 * Declares one paged load call that also takes a list of string ids.
 */
package com.pelrolio.communitycomponent.presenter;

import java.util.ArrayList;

public interface ReportFormHistoryPresenter {
    void loadData(String requestTag, int page, ArrayList<String> ids);
}
