/*
 * Declares a tagged report load; the implementation forwards the id as a uuid.
 */
package com.pelrolio.communitycomponent.zx_ai.net;

public interface ReportAIPresenter {
    void loadData(String requestTag, String volumeId);
}
