/*
 * Contract for loading note data and a PDF URL described by a request entity.
 */
package com.pelrolio.judicial.presenter;

import com.pelrolio.judicial.entity.RequestOutNoteEntity;

public interface LearnNotePresenter {
    void loadData(String sysVerKey);

    void loadPdfUrl(String sysVerKey, RequestOutNoteEntity requestEntity);
}
