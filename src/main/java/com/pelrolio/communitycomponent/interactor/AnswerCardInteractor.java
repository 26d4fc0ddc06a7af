package com.pelrolio.communitycomponent.interactor;

import com.pelrolio.communitycomponent.entity.RequestAnswerCardEntity;
import com.pelrolio.communitycomponent.entity.VipObjectiveSubmitEntry;

/**
 * All four methods return nothing, so results reach callers elsewhere. Only the task card variant
 * takes a VipObjectiveSubmitEntry instead of RequestAnswerCardEntity.
 */
public interface AnswerCardInteractor {
    /**
     * 显示答题卡数据(智辅)
     *
     * @param url
     * @param entry
     */
    void submit(String url, RequestAnswerCardEntity entry);

    /**
     * 显示答题卡数据（章节练习)
     *
     * @param url
     * @param entry
     */
    void submitZjmk(String url, RequestAnswerCardEntity entry);

    /**
     * 显示答题卡数据（章节测试)
     *
     * @param url
     * @param entry
     */
    void submitZjmc(String url, RequestAnswerCardEntity entry);

    /**
     * 显示客观题刷题任务卡答题卡
     * @param url
     * @param entry
     */
    void submitTaskCard(String url,VipObjectiveSubmitEntry entry);
}
