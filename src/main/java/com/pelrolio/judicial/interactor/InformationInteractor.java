/*
 * Paged information fetch. It takes no swipe flag because the presenter handles loading display.
 */
package com.pelrolio.judicial.interactor;

public interface InformationInteractor {
    void getInformationType(String tag, int event_tag, int pageNum);
}
