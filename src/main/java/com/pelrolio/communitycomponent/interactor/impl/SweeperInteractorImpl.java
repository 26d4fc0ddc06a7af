/*
 * Implements the sweeper interactor with getQuestionsData doing nothing, so calls through it
 * notify no one.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import com.pelrolio.communitycomponent.interactor.SweeperInteractor;

public class SweeperInteractorImpl implements SweeperInteractor {

    @Override
    public void getQuestionsData(String requestTag, int from, int kind, String lawId, String chapterId, String searchQuestionId) {
    }
}
