/*
 * Extends BaseView with callbacks for the full entity, a delete success message and a PDF URL
 * string.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.RememberBookEntityAll;

public interface RememberBookView extends BaseView {
    void getData(RememberBookEntityAll entity);

    void deleteSuccess(String message);

    void getPdfUrl(String data);
}
