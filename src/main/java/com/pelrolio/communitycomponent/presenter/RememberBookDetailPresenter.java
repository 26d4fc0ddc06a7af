/*
 * Declares a tagged load from a RequestRememberDetailEntity, and a remove keyed by type and qtId.
 */
package com.pelrolio.communitycomponent.presenter;

import com.pelrolio.communitycomponent.entity.RequestRememberDetailEntity;

public interface RememberBookDetailPresenter {
    void loadData(String tag, RequestRememberDetailEntity requestRememberDetailEntity);

    void remove(String type, String qtId, String tag);
}
