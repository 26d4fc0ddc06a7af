/*
 * Declares a tagged load by topic id and an int type.
 */
package com.pelrolio.communitycomponent.zx_ai.net;

public interface ReportListInteractor {
    void loadData(String requestTag, String topicId, int type);
}
