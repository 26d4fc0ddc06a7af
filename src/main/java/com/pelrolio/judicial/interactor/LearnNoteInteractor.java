/*
 * Declares a notes load and a PDF address lookup from a request entity.
 */
package com.pelrolio.judicial.interactor;

import com.pelrolio.judicial.entity.RequestOutNoteEntity;

public interface LearnNoteInteractor {
    void loadData(String requestTag);
    void loadPdfUrl(String tag, RequestOutNoteEntity addressUrl);
}
