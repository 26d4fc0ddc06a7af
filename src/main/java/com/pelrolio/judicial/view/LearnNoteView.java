/*
 * Extends BaseView with callbacks delivering all note data and a PDF URL string.
 */
package com.pelrolio.judicial.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.judicial.entity.LearnNoteEntityAll;

public interface LearnNoteView extends BaseView{
    void getData(LearnNoteEntityAll entity);
    void getPdfUrl(String url);
}
