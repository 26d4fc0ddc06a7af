/*
 * Extends BaseView with callbacks delivering a list of detail entities and a message once removal
 * succeeds.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.RememberBookDetailEntity;

import java.util.ArrayList;

public interface RememberBookDetailView extends BaseView {
    void getData(ArrayList<RememberBookDetailEntity> entity);

    void removeSuccess(String message);
}
