/*
 * Declares the calls for loading, fetching a PDF URL for, and deleting RequestOutRememberEntity
 * records, each keyed by a request tag.
 */
package com.pelrolio.communitycomponent.presenter;

import com.pelrolio.communitycomponent.entity.RequestOutRememberEntity;

public interface RememberBookPresenter {
    void loadData(String requestTag);

    void loadPdfUrl(String requestTag, RequestOutRememberEntity entity);

    void delete(String requestTag, RequestOutRememberEntity entity);
}
