/*
 * Declares two void submits, one taking a RequestSubjectiveSubmitEntity and one a
 * RequestSubmitScoreEntity; neither takes a URL or a listener argument.
 */
package com.pelrolio.communitycomponent.interactor;

import com.pelrolio.communitycomponent.entity.RequestSubjectiveSubmitEntity;
import com.pelrolio.communitycomponent.entity.RequestSubmitScoreEntity;

public interface SubjectiveFragmentInteractor2023 {

    /**
     * 提交题目
     * @param requestSubjectiveSubmitEntity
     */
    void submitQuestion(RequestSubjectiveSubmitEntity requestSubjectiveSubmitEntity);

    /**
     * 提交分数
     * @param requestSubmitScoreEntity
     */
    void submitScore(RequestSubmitScoreEntity requestSubmitScoreEntity);
}
