/*
 * Declares tagged network calls to load a volume's questions and submit a JSON string.
 */
package com.pelrolio.communitycomponent.zx_ai.net;

public interface DoQuestionInteractor {
    void loadData(String requestTag, String volumeId);

    void submit(String requestTag, String requestJson);
}
