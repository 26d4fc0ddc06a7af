/*
 * Declares the screen-facing calls to load a volume's questions and submit answers.
 */
package com.pelrolio.communitycomponent.zx_ai.net;

public interface DoQuestionPresenter {
    void loadData(String requestTag, String volumeId);

    void submit(String requestTag, String requestJson);
}
