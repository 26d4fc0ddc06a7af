/*
 * Callback through which a view receives a loaded TrueOrFalsePracticeEntity via getData.
 */
package com.pelrolio.mediacomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.mediacomponent.entity.TrueOrFalsePracticeEntity;

public interface TrueOrFalsePracticeView extends BaseView {

    void getData(TrueOrFalsePracticeEntity trueOrFalsePracticeEntity);
}
