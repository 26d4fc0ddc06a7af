/*
 * Declares a tagged load of report records by uuid.
 */
package com.pelrolio.communitycomponent.zx_ai.net;

public interface ReportAIInteractor {
    void loadData(String requestTag, String uuid);
}
