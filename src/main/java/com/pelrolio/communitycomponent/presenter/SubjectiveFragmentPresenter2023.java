/*
 * Declares two submit calls, one sending a subjective answer entity and the other a score entity;
 * neither takes a request tag.
 */
package com.pelrolio.communitycomponent.presenter;

import com.pelrolio.communitycomponent.entity.RequestSubjectiveSubmitEntity;
import com.pelrolio.communitycomponent.entity.RequestSubmitScoreEntity;

public interface SubjectiveFragmentPresenter2023 {

    void submitQuestion(RequestSubjectiveSubmitEntity submitEntity);

    void submitScore(RequestSubmitScoreEntity submitEntity);
}
