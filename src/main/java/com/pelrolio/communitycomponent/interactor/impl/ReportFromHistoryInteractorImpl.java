/*
 * Provides a stateless ReportFromHistoryInteractor built with no arguments, whose getQuestionsData
 * accepts a request tag, a source event number and a list of id strings.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import com.pelrolio.communitycomponent.interactor.ReportFromHistoryInteractor;

import java.util.ArrayList;

/**
 * Function:历史考试问题
 */

public class ReportFromHistoryInteractorImpl implements ReportFromHistoryInteractor {


    public ReportFromHistoryInteractorImpl() {
    }

    @Override
    public void getQuestionsData(String requestTag, int from_event, ArrayList<String> issuseIds) {
    }
}
