/*
 * Declares four tagged submit calls: three send a RequestAnswerCardEntity, and submitTaskCard
 * sends a VipObjectiveSubmitEntry.
 */
package com.pelrolio.communitycomponent.presenter;

import com.pelrolio.communitycomponent.entity.RequestAnswerCardEntity;
import com.pelrolio.communitycomponent.entity.VipObjectiveSubmitEntry;

public interface AnswerCardPresenter {

    void submit(String mTag, RequestAnswerCardEntity requestEntity);

    void submitZjmc(String mTag, RequestAnswerCardEntity requestEntity);

    void submitZjmk(String mTag, RequestAnswerCardEntity requestEntity);

    void submitTaskCard(String mTag, VipObjectiveSubmitEntry vipObjectiveSubmitEntry);
}
