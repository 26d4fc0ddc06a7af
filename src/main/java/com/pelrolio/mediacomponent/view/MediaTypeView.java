package com.pelrolio.mediacomponent.view;

import com.pelrolio.app.view.BaseView;

/**
 * Screen contract of the old free-class year tabs.
 */
public interface MediaTypeView extends BaseView {
}
